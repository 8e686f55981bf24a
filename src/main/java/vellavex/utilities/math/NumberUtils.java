package vellavex.utilities.math;

import vellavex.utilities.collections.Ref;

import java.util.function.Function;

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
		return tryParse(text, result, Integer::valueOf);
	}

	public static boolean tryParseLong(String text, Ref<Long> result)
	{
		return tryParse(text, result, Long::valueOf);
	}

	public static boolean tryParseFloat(String text, Ref<Float> result)
	{
		return tryParse(text, result, Float::valueOf);
	}

	public static boolean tryParseDouble(String text, Ref<Double> result)
	{
		return tryParse(text, result, Double::valueOf);
	}

	private static <T> boolean tryParse(String text, Ref<T> result, Function<String, T> parser)
	{
		try
		{
			result.setValue(parser.apply(text));
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
