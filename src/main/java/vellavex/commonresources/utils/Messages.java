package vellavex.commonresources.utils;

import vellavex.log.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages
{
    private static final ResourceBundle RESOURCE_BUNDLE;
    
    
    static
    {
        ResourceBundle resourceBundle = null;
        
        try
        {
            resourceBundle = ResourceBundle.getBundle(Messages.class.getName());
        }
        catch (MissingResourceException e)
        {
            // Create empty resource bundle as fallback
            resourceBundle = new ResourceBundle()
            {
                @Override
                protected Object handleGetObject(String key)
                {
                    return null;
                }
                
                @Override
                public Enumeration< String > getKeys()
                {
                    return null;
                }
            };
            
            Log.logException("unable to open resource bundle " + Messages.class.getName(), e);
        }
        
        // Both branches end here, so the final field is assigned exactly once.
        RESOURCE_BUNDLE = resourceBundle;
    }
    
    
    private Messages()
    {
        // do not instantiate
    }
    
    
    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            Log.warning("missing entry for key \"" + key + "\" in resource bundle " + Messages.class.getName());
            
            // Returning the key shows a missing entry as its key text instead of failing the
            // caller.
            return key;
        }
    }
    
    
    public static String getString(String key, Object... arguments)
    {
        final String pattern = getString(key);
        
        // When the key has no entry, the key itself becomes the pattern, so any {0}-style
        // placeholders in it are still filled.
        return (MessageFormat.format(pattern, arguments));
    }
}
