package vellavex.commonresources.exceptions;

/**
 * Checked exception carrying a stack trace under a default or given message.
 */
public class StacktracePersistor extends Exception {

    private static final long serialVersionUID = 5805214705439171365L;
    /**
     * Read once when the class loads; all default-message constructors share it.
     */
    private static final String _defaultMessage = Messages.getString("StacktracePersistor.defaultmessage");

    /**
     * Creates a new StacktracePersistor
     */
    public StacktracePersistor() {
        super(_defaultMessage);
    }

    /**
     * Creates a new StacktracePersistor with the given message
     *
     * @param message
     *            The message, which should be displayed
     */
    public StacktracePersistor(final String message) {
        super(message);
    }

    /**
     * Creates a new StacktracePersistor with the given cause
     *
     * @param cause
     *            The cause of the exception
     */
    public StacktracePersistor(final Throwable cause) {
        // Unlike Exception(Throwable), the message is the default text, not cause.toString().
        super(_defaultMessage, cause);
    }

    /**
     * Creates a new StacktracePersistor with the given message and the cause
     *
     * @param message
     *            The message, which should be displayed
     * @param cause
     *            The cause of the exception
     */
    public StacktracePersistor(final String message, final Throwable cause) {
        super(message, cause);
    }
}
