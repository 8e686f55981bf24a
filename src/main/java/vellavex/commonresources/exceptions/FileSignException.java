package vellavex.commonresources.exceptions;

/**
 * Checked exception, so every call site that throws it must catch or declare it.
 */
public class FileSignException extends Exception {

    /**
     * Keep this value unchanged so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 2318898581078083157L;

    /**
     * Creates a new FileSignException with the given message
     *
     * @param message
     *            The message of the exception
     */
    public FileSignException(final String message) {
        super(message);
    }

    /**
     * Creates a new FileSignException with the given cause
     *
     * @param cause
     *            The cause of the exception
     */
    public FileSignException(final Throwable cause) {
        super(cause);
    }

    /**
     * Creates a new FileSignException with the given message and the given cause
     *
     * @param message
     *            The message of the exception
     * @param cause
     *            The cause of the exception
     */
    public FileSignException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
