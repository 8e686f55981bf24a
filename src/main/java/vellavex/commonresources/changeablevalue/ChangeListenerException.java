/*
 * Pairs a listener with the exception it threw from valueChanged, so FireValueChangeException can
 * report which listener failed; a null listener is rejected with a NullPointerException.
 */
package vellavex.commonresources.changeablevalue;

import java.util.Objects;

public class ChangeListenerException extends Exception {

	private static final long serialVersionUID = 1L;

	private final IChangeListener<?> _changeListener;

	public ChangeListenerException(IChangeListener<?> changeListener, Throwable cause) {
		super("Handling value change in a change listener caused an exception", cause);
		_changeListener = Objects.requireNonNull(changeListener, "Given change listener must not be null");
	}

	public IChangeListener<?> getChangeListener() {
		return _changeListener;
	}

}
