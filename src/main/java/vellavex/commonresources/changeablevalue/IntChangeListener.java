package vellavex.commonresources.changeablevalue;

/**
 * The IntChangeListener is a special change listener that's executed by a {@link ChangeableInt}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class IntChangeListener implements IChangeListener<Integer> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as 0, so null
	 * to 0 looks like 0 to 0.
	 */
	@Override
	public final void valueChanged(Integer oldValue, Integer newValue) {
		valueChanged(ChangeableInt.toPrimitive(oldValue), ChangeableInt.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableInt}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(int oldValue, int newValue);

}
