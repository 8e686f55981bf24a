/*
 * Holds optional message parts and chooses between a plain message and a parameter template filled
 * in by MessageFormat.
 */
package vellavex.commonresources.validator;

import java.text.MessageFormat;

public abstract class AbstractConfigurableMessageValidator extends AbstractConfigurableValidator implements IConfigurableMessageValidator {

    private Object[] _messageParts = null;
    
    protected String getFormattedMessage(String messageWithOutParts, String message) {
        // Null or empty parts, e.g. setMessageParts() called with no arguments, fall back to the
        // plain message.
        if ((_messageParts != null) && (_messageParts.length > 0)) {
            return MessageFormat.format(message, _messageParts);
        } else {
            return messageWithOutParts;
        }
    }
    
    @Override
    public void setMessageParts(Object... messageParts) {
        _messageParts = messageParts;
    }
}
