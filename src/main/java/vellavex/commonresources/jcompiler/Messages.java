package vellavex.commonresources.jcompiler;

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
			// The base name is the fully qualified class name, so the properties file must sit in
			// this package under the name Messages.
			resourceBundle = ResourceBundle.getBundle(Messages.class.getName());
		}
		catch (MissingResourceException e)
		{
			// This is an empty fallback so class initialisation does not fail. Every lookup then
			// throws inside getString and returns the key.
			resourceBundle = new ResourceBundle()
			{
				@Override
				protected Object handleGetObject(String key)
				{
					return null;
				}
				
				@Override
				public Enumeration<String> getKeys()
				{
					return null;
				}
			};
			Log.logException("unable to open resource bundle {0}",
				e, new Object[]{Messages.class.getName()});
		}
		
		RESOURCE_BUNDLE = resourceBundle;
	}
	
	private Messages()
	{
	}
	
	/** gets maps entry from properties file.
	 * @param key The key in the properties file.
	 * @return The value corresponding to the key or the key if nothing was found.
	 */
	public static String getString(String key)
	{
		try
		{
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			Log.warning("missing entry for key \"{0}\" in resource bundle {1}",
				new Object[]{key, Messages.class.getName()});
			// Callers always get non-null text: the key itself when no entry exists.
			return key;
		}
	}
	
	/** Gets a string for a message and applies the arguments.
	 * @param key The key to use in the properties file.
	 * @param arguments Arguments that should be set into the string.
	 * @return Formatted string. 
	 */ 
	public static String getString(String key, Object... arguments)
	{
		// Single quotes in the text act as MessageFormat quoting, and a missing key is formatted
		// in the same way.
		return MessageFormat.format(getString(key), arguments);
	}
}
