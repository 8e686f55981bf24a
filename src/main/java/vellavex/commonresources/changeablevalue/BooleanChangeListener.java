package vellavex.commonresources.changeablevalue;

/**
 * The BooleanChangeListener is a special change listener that's executed by a {@link ChangeableBoolean}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class BooleanChangeListener implements IChangeListener<Boolean> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as false, so a
	 * change from null to false looks like false to false.
	 */
	@Override
	public final void valueChanged(Boolean oldValue, Boolean newValue) {
		valueChanged(ChangeableBoolean.toPrimitive(oldValue), ChangeableBoolean.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableBoolean}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(boolean oldValue, boolean newValue);

}
