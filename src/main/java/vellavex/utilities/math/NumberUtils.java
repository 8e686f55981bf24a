package vellavex.utilities.math;

import vellavex.utilities.collections.Ref;

/**
 * Parses numbers without throwing: each method returns false for text that is not a number and
 * then leaves the reference unchanged.
 */
public final class NumberUtils
{
	private NumberUtils()
	{
		// Do not instantiate
	}

	public static boolean tryParseInt(String text, Ref<Integer> result)
	{
		try
		{
			result.setValue(Integer.valueOf(text));
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public static boolean tryParseLong(String text, Ref<Long> result)
	{
		try
		{
			result.setValue(Long.valueOf(text));
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public static boolean tryParseFloat(String text, Ref<Float> result)
	{
		try
		{
			result.setValue(Float.valueOf(text));
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	public static boolean tryParseDouble(String text, Ref<Double> result)
	{
		try
		{
			result.setValue(Double.valueOf(text));
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
