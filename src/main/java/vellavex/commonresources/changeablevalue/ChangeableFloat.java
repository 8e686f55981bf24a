/*
 * Float value holder defaulting to 0.0f; setPrimitive boxes its argument and getPrimitive unboxes
 * it, returning 0.0f instead of failing when null was stored.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableFloat extends AbstractChangeableValue<Float>{

	public final static float DEFAULT = 0;
	
	private static final long serialVersionUID = 1L;

	public ChangeableFloat() {
		this(DEFAULT);
	}
	
	public ChangeableFloat(float initialValue){
		super(initialValue);
	}

	public float getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(float value){
		set(value);
	}
	
	public static float toPrimitive(Float value) {
		return value == null ? 0 : value;
	}
	
}
