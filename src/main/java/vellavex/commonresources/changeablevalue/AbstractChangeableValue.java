/*
 * Stores one value and notifies registered listeners with the old and new value whenever set
 * stores a value not equal to the previous one. A failing listener does not stop the others from
 * being called. Every failure is collected and reported together as one FireValueChangeException
 * after the loop finishes.
 */
package vellavex.commonresources.changeablevalue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.eclipse.core.runtime.ListenerList;

public class AbstractChangeableValue<T> implements IChangeableValue<T> {

	private static final long serialVersionUID = 1L;

	private final transient ListenerList<IChangeListener<? super T>> _listeners;

	private T _value;

	protected AbstractChangeableValue(T initialValue) {
		_listeners = new ListenerList<>();
		_value = initialValue;
	}

	@Override
	public synchronized void set(T value) {
		T oldValue = _value;
		_value = value;
		fireValueChange(oldValue, _value);
	}

	@Override
	public T get() {
		return _value;
	}

	@Override
	public void addChangeListener(IChangeListener<? super T> changeListener) {
		_listeners.add(changeListener);
	}

	@Override
	public void removeChangeListener(IChangeListener<? super T> changeListener) {
		_listeners.remove(changeListener);
	}

	/**
	 * Runs inside the synchronized set, so listeners execute while holding this object's lock. The
	 * new value is already stored by the time a FireValueChangeException is thrown.
	 */
	private void fireValueChange(T oldValue, T newValue) {
		if (valuesAreDifferent(oldValue, newValue)) {
			Collection<ChangeListenerException> exceptions = new ArrayList<>();
			for (IChangeListener<? super T> changeListener : _listeners) {
				try {
					changeListener.valueChanged(oldValue, newValue);
				} catch (Exception e) {
					exceptions.add(new ChangeListenerException(changeListener, e));
				}
			}
			if (!exceptions.isEmpty()) {
				throw new FireValueChangeException(this, oldValue, newValue, exceptions);
			}
		}
	}

	/**
	 * Objects.equals treats two nulls as equal, so setting 5 over 5, or null over null, fires
	 * nothing.
	 */
	private boolean valuesAreDifferent(T oldValue, T newValue) {
		return !Objects.equals(oldValue, newValue);
	}

}
