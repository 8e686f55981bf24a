/*
 * Boolean value holder whose primitive accessors map a stored null to false: after set(null), get
 * returns null while getPrimitive returns false.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableBoolean extends AbstractChangeableValue<Boolean>{

	public final static boolean DEFAULT = false;
	
	private static final long serialVersionUID = 1L;

	public ChangeableBoolean() {
		this(DEFAULT);
	}
	
	public ChangeableBoolean(boolean initialValue){
		super(initialValue);
	}

	public boolean getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(boolean value){
		set(value);
	}
	
	public static boolean toPrimitive(Boolean value) {
		return value == null ? false : value;
	}
	
}
