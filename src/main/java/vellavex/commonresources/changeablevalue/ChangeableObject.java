/*
 * Generic value holder that starts at null by default; the unchecked cast of DEFAULT to T cannot
 * fail, because DEFAULT is null.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableObject<T> extends AbstractChangeableValue<T>{

	public final static Object DEFAULT = null;
	
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unchecked")
	public ChangeableObject() {
		this((T) DEFAULT);
	}
	
	public ChangeableObject(T initialValue){
		super(initialValue);
	}

}
