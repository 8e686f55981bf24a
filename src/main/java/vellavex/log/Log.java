package vellavex.log;

import java.text.MessageFormat;

/**
 * Writes info texts to standard output, warnings and errors to standard error. Texts with
 * arguments are formatted by {@link MessageFormat}.
 */
public final class Log
{
	private Log()
	{
		// Do not instantiate
	}

	public static void printInfoText(String text)
	{
		System.out.println("INFO: " + text);
	}

	public static void warning(String text)
	{
		System.err.println("WARNING: " + text);
	}

	public static void warning(String pattern, Object... arguments)
	{
		warning(MessageFormat.format(pattern, arguments));
	}

	public static void errorMessage(String text)
	{
		System.err.println("ERROR: " + text);
	}

	public static void logException(String text, Throwable throwable)
	{
		errorMessage(text);
		throwable.printStackTrace();
	}

	public static void logException(String pattern, Throwable throwable, Object... arguments)
	{
		logException(MessageFormat.format(pattern, arguments), throwable);
	}
}
