/*
 * Keeps the last object passed to configure so subclasses can read it back.
 */
package vellavex.commonresources.validator;

public abstract class AbstractConfigurableValidator implements IConfigurableValidator {
	
	private Object _configureElement;

	@Override
	public void configure(Object config) {
		_configureElement = config;
	}
	
	
	protected Object getConfigureElement(){
		return _configureElement;
	}
	

}
