/*
 * Double value holder defaulting to 0.0; setPrimitive boxes its argument and getPrimitive unboxes
 * it, returning 0.0 instead of failing when null was stored.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableDouble extends AbstractChangeableValue<Double>{

	public final static double DEFAULT = 0;
	
	private static final long serialVersionUID = 1L;

	public ChangeableDouble() {
		this(DEFAULT);
	}
	
	public ChangeableDouble(double initialValue){
		super(initialValue);
	}

	public double getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(double value){
		set(value);
	}
	
	public static double toPrimitive(Double value) {
		return value == null ? 0 : value;
	}
	
}
