/*
 * Reports an error status for null or empty strings and for values that are not Strings, otherwise
 * OK; the error text for null or empty input comes from getFormattedMessage, which uses the
 * parameter template once message parts are set.
 */
package vellavex.commonresources.validator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class StringNullOrEmptyValidator extends AbstractConfigurableMessageValidator {

    private String _errorMessage = Messages.getString( "StringNotNullOrEmptyValidator.stringEmpty.error" );
    private String _errorMessageParams = Messages.getString( "StringNotNullOrEmptyValidator.stringEmpty.errorParams" );

    public StringNullOrEmptyValidator() {
    }

    /**
     * Replaces only the plain message; the parameter template still comes from the bundle, so it
     * is used whenever parts are set.
     */
    public StringNullOrEmptyValidator( String errorMessage ) {
        _errorMessage = errorMessage;
    }

	
	@Override
	public IStatus validate( Object value )
	{
	    if (value == null) {
	        return new Status(
	            /* type     */ IStatus.ERROR,
	            /* plugin   */ "vellavex.commonresources",
	            /* message  */ getFormattedMessage( _errorMessage, _errorMessageParams ));
	    }
	    if (value instanceof String) {
	        String str = (String)value;
	        if (str.isEmpty()) {
	            return new Status(
	                /* type     */ IStatus.ERROR,
	                /* plugin   */ "vellavex.commonresources",
	                /* message  */ getFormattedMessage( _errorMessage, _errorMessageParams ));
	        } else {
	            return Status.OK_STATUS;
	        }
	    }
	    // Reached only for non-null values of other types, so getClass is never called on null.
	    return new Status(
            /* type     */ IStatus.ERROR,
            /* plugin   */ "vellavex.commonresources",
            /* message  */ "StringToNullOrEmptyValidator can only be used to validate a String (found " + value.getClass().getName() + ")." );
	}

}
