package vellavex.commonresources.validator;

/**
 * A validator that allows the validation message to have parameters.
 *
 */
public interface IConfigurableMessageValidator extends IConfigurableValidator
{
    /**
     * To be called before the model validation is executed, if the validation message
     * has parameters.
     */
    void setMessageParts( Object... messageParts );
}
