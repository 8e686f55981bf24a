/*
 * Byte value holder where setPrimitive boxes its argument, and getPrimitive and toPrimitive map a
 * stored null to 0, the same conversion ByteChangeListener applies.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableByte extends AbstractChangeableValue<Byte>{

	public final static byte DEFAULT = 0;
	
	private static final long serialVersionUID = 1L;

	public ChangeableByte() {
		this(DEFAULT);
	}
	
	public ChangeableByte(byte initialValue){
		super(initialValue);
	}

	public byte getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(byte value){
		set(value);
	}
	
	public static byte toPrimitive(Byte value) {
		return value == null ? 0 : value;
	}
	
}
