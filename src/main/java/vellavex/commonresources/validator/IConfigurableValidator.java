/*
 * Validator from Eclipse data binding that also accepts a configuration object.
 */
package vellavex.commonresources.validator;

import org.eclipse.core.databinding.validation.IValidator;

public interface IConfigurableValidator extends IValidator {

	void configure(Object config);
	
}
