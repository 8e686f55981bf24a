package vellavex.commonresources.validator;

import vellavex.log.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{

    private static final ResourceBundle RESOURCE_BUNDLE;

    /**
     * If the bundle is missing, a fallback bundle returns null for every key.
     * ResourceBundle.getString then throws MissingResourceException, so every lookup returns the
     * key itself instead of class loading failing.
     */
    static
    {
        ResourceBundle resourceBundle = null;
        try
        {
            resourceBundle = ResourceBundle.getBundle( Messages.class.getName() );
        }
        catch ( MissingResourceException e )
        {
            resourceBundle = new ResourceBundle()
            {

                @Override
                protected Object handleGetObject( String key )
                {
                    return null;
                }

                @Override
                public Enumeration<String> getKeys()
                {
                    return null;
                }
            };
            Log.logException( "unable to open resource bundle " + Messages.class.getName(), e );
        }
        RESOURCE_BUNDLE = resourceBundle;
    }

    private Messages()
    {
    }

    /**
     * Returns the value in the resource bundle for the specified key.
     * @param key The key used to access the resource bundle.
     * @return The value in the resource bundle for the specified key.
     */
    public static String getString( String key )
    {
        try
        {
            return RESOURCE_BUNDLE.getString( key );
        }
        catch ( MissingResourceException e )
        {
            StackTraceElement stackTraceElement = null;
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if ( stackTrace.length > 0 )
            {
                // Index 0 is skipped, and the loop stops at the first frame outside Messages, so
                // the warning names the caller. If the trace has one frame or none, null is
                // logged.
                for ( int i = 1; i < stackTrace.length; i++ )
                {
                    stackTraceElement = stackTrace[ i ];
                    if ( !stackTraceElement.getClassName().equals( Messages.class.getCanonicalName() ) )
                    {
                        break;
                    }
                }
            }
            Log.warning( "missing entry for key \"" + key + "\" in resource bundle " + Messages.class.getName() + "\n\t" + stackTraceElement);
            // The key is returned so callers get visible text instead of an exception.
            return key;
        }
    }

    /**
     * Returns the value in the resource bundle at the specified key and uses the {@link MessageFormat format}
     * method to format the message (see there for further information). <br>
     * 
     * @param key The key used to access the resource bundle.
     * @param arguments The arguments used to format the specified message. See the {@link MessageFormat format}
     * method of the MessageFormat class for further information.
     * @return The formated message as returned by the {@link Messages#getString(String) getString} method or the key
     * itself if the resource bundle does not contain the given message and the string has no arguments.
     */
    public static String getString( String key, Object... arguments )
    {
        // Placeholders are filled in order, e.g. "File {0} missing" with "a.xml" gives "File a.xml
        // missing". A missing key is formatted as well.
        return MessageFormat.format( getString( key ), arguments );
    }

}
