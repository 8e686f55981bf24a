/*
 * A settable value with change listeners; listeners typed on a supertype of T are accepted, such
 * as an IChangeListener<Object> on Integer values.
 */
package vellavex.commonresources.changeablevalue;

import java.io.Serializable;

public interface IChangeableValue<T> extends Serializable {

	public void set(T value);
	
	public T get();
	
	public void addChangeListener(IChangeListener<? super T> changeListener);
	
	public void removeChangeListener(IChangeListener<? super T> changeListener);
	
}
