package vellavex.utilities;

import java.util.Objects;

public final class ObjectUtils
{
	private ObjectUtils()
	{
		// Do not instantiate
	}

	/** Null-safe equals: two nulls are equal, null and a value are not. */
	public static boolean equalsSafely(Object object1, Object object2)
	{
		return Objects.equals(object1, object2);
	}
}
