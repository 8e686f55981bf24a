package vellavex.commonresources.changeablevalue;

/**
 * The ShortChangeListener is a special change listener that's executed by a {@link ChangeableShort}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class ShortChangeListener implements IChangeListener<Short> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as 0, so null
	 * to 0 looks like 0 to 0.
	 */
	@Override
	public final void valueChanged(Short oldValue, Short newValue) {
		valueChanged(ChangeableShort.toPrimitive(oldValue), ChangeableShort.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableShort}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(short oldValue, short newValue);

}
