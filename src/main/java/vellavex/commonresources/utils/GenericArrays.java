package vellavex.commonresources.utils;

import java.lang.reflect.Array;

public class GenericArrays
{
  @SuppressWarnings("unused")
  private static final boolean DEBUG = false;

  /** Creates a new array with the given element type and length */
  @SuppressWarnings("unchecked")
  public static final <T> T[] createArray(
    final Class<T> elementType,
    final int length,
    final T... initialElements)
  {
    // elementType must not be primitive: for int.class the cast to an object array would fail.
    final T[] newArray = (T[]) Array.newInstance(elementType, length);
    if (initialElements != null && initialElements.length > 0)
    {
      // Copies only what fits: length 2 with three initial elements keeps the first two; extra
      // slots stay null.
      System.arraycopy(initialElements, 0, newArray, 0, Math.min(initialElements.length, newArray.length));
    }
    return newArray;
  }

  /** Creates a new array with the given element type and same length as the given parameter array elements. */
  public static final <T> T[] createArray(final Class<T> elementType, final T... initialElements)
  {
    return createArray(elementType, initialElements.length, initialElements);
  }
}
