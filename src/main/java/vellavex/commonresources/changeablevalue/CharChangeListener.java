package vellavex.commonresources.changeablevalue;

/**
 * The CharChangeListener is a special change listener that's executed by a {@link ChangeableChar}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class CharChangeListener implements IChangeListener<Character> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as char 0, so
	 * null to 0 looks like 0 to 0.
	 */
	@Override
	public final void valueChanged(Character oldValue, Character newValue) {
		valueChanged(ChangeableChar.toPrimitive(oldValue), ChangeableChar.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableChar}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(char oldValue, char newValue);

}
