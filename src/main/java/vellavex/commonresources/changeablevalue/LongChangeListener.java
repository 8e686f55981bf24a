package vellavex.commonresources.changeablevalue;

/**
 * The LongChangeListener is a special change listener that's executed by a {@link ChangeableLong}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class LongChangeListener implements IChangeListener<Long> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as 0L, so null
	 * to 0L looks like 0L to 0L.
	 */
	@Override
	public final void valueChanged(Long oldValue, Long newValue) {
		valueChanged(ChangeableLong.toPrimitive(oldValue), ChangeableLong.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableLong}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(long oldValue, long newValue);

}
