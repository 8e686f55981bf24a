package vellavex.commonresources.changeablevalue;

/**
 * The ByteChangeListener is a special change listener that's executed by a {@link ChangeableByte}.
 * 
 * <p>Instead of defining a method to handle value changes, this class defines a method with primitive values.</p>
 */
public abstract class ByteChangeListener implements IChangeListener<Byte> {

	/**
	 * Final, so subclasses handle only the primitive overload. A null value arrives as 0, so null
	 * to 0 looks like 0 to 0.
	 */
	@Override
	public final void valueChanged(Byte oldValue, Byte newValue) {
		valueChanged(ChangeableByte.toPrimitive(oldValue), ChangeableByte.toPrimitive(newValue));
	}

	/**
	 * Handles value changes of a {@link ChangeableByte}.
	 * 
	 * @param oldValue
	 *            value before change
	 * @param newValue
	 *            new value
	 */
	public abstract void valueChanged(byte oldValue, byte newValue);

}
