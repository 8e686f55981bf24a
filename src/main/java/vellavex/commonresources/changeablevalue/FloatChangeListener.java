package vellavex.commonresources.changeablevalue;

/**
 * The FloatChangeListener is a special change listener that's executed by a {@link ChangeableFloat}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class FloatChangeListener implements IChangeListener<Float> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as 0.0f, so
	 * null to 0.0f looks like 0.0f to 0.0f.
	 */
	@Override
	public final void valueChanged(Float oldValue, Float newValue) {
		valueChanged(ChangeableFloat.toPrimitive(oldValue), ChangeableFloat.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableFloat}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(float oldValue, float newValue);

}
