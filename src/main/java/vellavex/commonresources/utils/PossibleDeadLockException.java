package vellavex.commonresources.utils;

/**
 * An exception that hints about a possible dead lock in the system.
 * 
 * <p>
 * Important: this exception should only be used during development (thrown if a possible dead lock is discovered) and
 * removed from the code before check-in to the source code repository.
 * </p>
 * 
 * 
 */
public class PossibleDeadLockException
    extends RuntimeException
{
    /** Generated serial version UID. */
    private static final long serialVersionUID = 5449313296802212917L;

    private static final boolean DEBUG = true;

    
    /**
     * Creates a new instance.
     * 
     * @see Exception#Exception()
     */
    public PossibleDeadLockException()
    {
        // As a RuntimeException it needs no throws clause, so it can be raised anywhere. Message
        // and cause both stay null here.
        super();
    }

    
    /**
     * Creates a new instance.
     * 
     * @param message
     *            The detail message (which is saved for later retrieval by the {@link #getMessage()} method)
     * @see Exception#Exception(String)
     */
    public PossibleDeadLockException( final String message )
    {
        // The cause stays null and can still be set once through initCause.
        super( message );
    }

    
    /**
     * Creates a new instance.
     * 
     * @param cause
     *            The cause (which is saved for later retrieval by the {@link #getCause()} method). (A <tt>null</tt>
     *            value is permitted, and indicates that the cause is nonexistent or unknown.)
     * @see Exception#Exception(Throwable)
     */
    public PossibleDeadLockException( final Throwable cause )
    {
        // With only a cause, the detail message becomes the cause's toString, or null when the
        // cause is null.
        super(cause);
    }

    
    /**
     * Creates a new instance.
     * 
     * @param message
     *            The detail message (which is saved for later retrieval by the {@link #getMessage()} method)
     * @param cause
     *            The cause (which is saved for later retrieval by the {@link #getCause()} method). (A <tt>null</tt>
     *            value is permitted, and indicates that the cause is nonexistent or unknown.)
     * @see Exception#Exception(String, Throwable)
     */
    public PossibleDeadLockException( final String message, final Throwable cause )
    {
        // Here the message is taken as given and is not derived from the cause.
        super(message, cause);
    }
}
