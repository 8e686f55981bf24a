/*
 * Integer value holder defaulting to 0, where getPrimitive cannot tell a stored null from a stored
 * 0, because toPrimitive maps null to 0.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableInt extends AbstractChangeableValue<Integer>{

	public final static int DEFAULT = 0;
	
	private static final long serialVersionUID = 1L;

	public ChangeableInt() {
		this(DEFAULT);
	}
	
	public ChangeableInt(int initialValue){
		super(initialValue);
	}

	public int getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(int value){
		set(value);
	}
	
	public static int toPrimitive(Integer value) {
		return value == null ? 0 : value;
	}
	
}
