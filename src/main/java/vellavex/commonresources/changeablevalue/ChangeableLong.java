/*
 * Long value holder defaulting to 0, where getPrimitive cannot tell a stored null from a stored 0,
 * because toPrimitive maps null to 0.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableLong extends AbstractChangeableValue<Long>{

	public final static long DEFAULT = 0;
	
	private static final long serialVersionUID = 1L;

	public ChangeableLong() {
		this(DEFAULT);
	}
	
	public ChangeableLong(long initialValue){
		super(initialValue);
	}

	public long getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(long value){
		set(value);
	}
	
	public static long toPrimitive(Long value) {
		return value == null ? 0 : value;
	}
	
}
