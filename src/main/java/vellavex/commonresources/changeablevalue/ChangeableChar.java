/*
 * Character value holder that starts at the char with code 0 by default; getPrimitive and
 * toPrimitive also return that char when the stored value is null.
 */
package vellavex.commonresources.changeablevalue;

public class ChangeableChar extends AbstractChangeableValue<Character>{

	public final static char DEFAULT = 0;
	
	private static final long serialVersionUID = 1L;

	public ChangeableChar() {
		this(DEFAULT);
	}
	
	public ChangeableChar(char initialValue){
		super(initialValue);
	}

	public char getPrimitive() {
		return toPrimitive(get());
	}
	
	public void setPrimitive(char value){
		set(value);
	}
	
	public static char toPrimitive(Character value) {
		return value == null ? 0 : value;
	}
	
}
