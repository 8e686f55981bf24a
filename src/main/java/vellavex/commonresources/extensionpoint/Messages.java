package vellavex.commonresources.extensionpoint;

import vellavex.log.Log;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helper class to access resource bundle strings.
 */
public class Messages {

	/**
	 * Never null: if loading fails, an empty bundle is used, so every lookup falls back to
	 * returning the key.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE;
	static {
		ResourceBundle resourceBundle = null;
		try {
			// The base name is this class's fully qualified name, so the properties file has to
			// sit beside this class.
			resourceBundle = ResourceBundle.getBundle(Messages.class.getName());
		} catch (MissingResourceException e) {
			// load empty resource bundle
			resourceBundle = new ResourceBundle() {

				@Override
				protected Object handleGetObject(String key) {
					// Returning null makes ResourceBundle.getString throw
					// MissingResourceException, which getString(String) turns into the key.
					return null;
				}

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
	 * Returns the message value for the specified key. Returns the key as fall-back if the value is undefined.
	 * 
	 * @param key
	 *            Key of the entry in the resource bundle
	 * @return The message value in the current locale
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			Log.warning("missing entry for key \"" + key + "\" in resource bundle " + Messages.class.getName());
			return key;
		}
	}

	public static String getString(String key, Object... arguments) {
		// Uses MessageFormat rules: "{0} not found" with argument "x" gives "x not found", and
		// literal apostrophes must be doubled. A missing key is itself formatted.
		return MessageFormat.format(getString(key), arguments);
	}

}
