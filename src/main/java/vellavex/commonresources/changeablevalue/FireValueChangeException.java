/*
 * Unchecked exception thrown after a value change has reached all listeners and at least one of
 * them failed. It keeps the source, both values and the collected ChangeListenerExceptions, stored
 * without copying. The first collected exception becomes the cause. toString lists each failing
 * listener's class and its original exception, each on its own line.
 */
package vellavex.commonresources.changeablevalue;

import java.util.Collection;
import java.util.Objects;

public class FireValueChangeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private IChangeableValue<?> _source;
	private Object _oldValue;
	private Object _newValue;
	private Collection<ChangeListenerException> _exceptions;

	public FireValueChangeException(IChangeableValue<?> source, Object oldValue, Object newValue,
			Collection<ChangeListenerException> exceptions) {
		super(String.format("Exception occurred while fireing value change: oldValue = %s\tnewValue=%s", oldValue, newValue), getCause(exceptions));
		_source = Objects.requireNonNull(source, "The given source must not be null");
		_oldValue = oldValue;
		_newValue = newValue;
		_exceptions = exceptions;
	}

	/**
	 * Runs before the superclass constructor, so a null or empty collection makes the constructor
	 * throw IllegalArgumentException. Otherwise the iterator's first element is used, which for an
	 * ArrayList is the first listener that failed.
	 */
	private static Throwable getCause(Collection<ChangeListenerException> exceptions) {
		if(exceptions != null && !exceptions.isEmpty()){
			return exceptions.iterator().next();	
		}else{
			throw new IllegalArgumentException("The given collection of exceptions is null or empty!");
		}
		
	}

	public IChangeableValue<?> getSource() {
		return _source;
	}

	public Object getOldValue() {
		return _oldValue;
	}

	public Object getNewValue() {
		return _newValue;
	}

	public Collection<ChangeListenerException> getExceptions() {
		return _exceptions;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getMessage());
		for (ChangeListenerException exception : _exceptions) {
			if (sb.length() > 0) {
				sb.append(System.lineSeparator());
			}
			sb.append(exception.getChangeListener().getClass().getName());
			sb.append(" threw ");
			sb.append(exception.getCause());
		}
		return sb.toString();
	}
}
