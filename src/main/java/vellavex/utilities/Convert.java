package vellavex.utilities;

public final class Convert
{
	private Convert()
	{
		// Do not instantiate
	}

	/** Decimal text of the value. */
	public static String toString(int value)
	{
		return Integer.toString(value);
	}
}
