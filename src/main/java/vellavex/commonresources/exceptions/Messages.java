package vellavex.commonresources.exceptions;

import vellavex.log.Log;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helper class to access resource bundle strings.
 */
public class Messages {

    /**
     * If the bundle cannot be loaded, an empty bundle is used, so every lookup falls back to the key.
     */
    private static final ResourceBundle RESOURCE_BUNDLE;
    static {
        ResourceBundle resourceBundle = null;
        try {
            resourceBundle = ResourceBundle.getBundle(Messages.class.getName());
        } catch (MissingResourceException e) {
            resourceBundle = new ResourceBundle() {

                @Override
                protected Object handleGetObject(String key) {
                    return null;
                }

                @Override
                public Enumeration<String> getKeys() {
                    return null;
                }
            };
            Log.logException("unable to open resource bundle " + Messages.class.getName(), e);
        }
        RESOURCE_BUNDLE = resourceBundle;
    }

    private Messages() {
        // Do not instantiate
    }

    /**
     * Returns the message value for the specified key, or the key if the value is undefined.
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            Log.warning("missing entry for key \"" + key + "\" in resource bundle " + Messages.class.getName());
            return key;
        }
    }

}
