/*
 * Callback that receives a value's previous and new state after a change.
 */
package vellavex.commonresources.changeablevalue;

public interface IChangeListener<T> {

	public void valueChanged(T oldValue, T newValue);
	
}
