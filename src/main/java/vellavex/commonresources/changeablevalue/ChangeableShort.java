/*
 * Short value holder defaulting to 0, where getPrimitive cannot tell a stored null from a stored
 * 0, because toPrimitive maps null to 0.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableShort extends AbstractChangeableValue<Short>{

	public final static short DEFAULT = 0;
	
	private static final long serialVersionUID = 1L;

	public ChangeableShort() {
		this(DEFAULT);
	}
	
	public ChangeableShort(short initialValue){
		super(initialValue);
	}

	public short getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(short value){
		set(value);
	}
	
	public static short toPrimitive(Short value) {
		return value == null ? 0 : value;
	}
	
}
