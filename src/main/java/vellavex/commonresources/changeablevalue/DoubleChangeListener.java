package vellavex.commonresources.changeablevalue;

/**
 * The DoubleChangeListener is a special change listener that's executed by a {@link ChangeableDouble}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class DoubleChangeListener implements IChangeListener<Double> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as 0.0, so
	 * null to 0.0 looks like 0.0 to 0.0.
	 */
	@Override
	public final void valueChanged(Double oldValue, Double newValue) {
		valueChanged(ChangeableDouble.toPrimitive(oldValue), ChangeableDouble.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableDouble}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(double oldValue, double newValue);

}
