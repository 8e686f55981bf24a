/*
 * Holds three values fixed at construction. Unlike Pair there are no setters, and any of the three
 * may be null.
 */
package vellavex.utilities.collections;

/**
 * Three values that can vary in type.
 */
public class Triple<T_1, T_2, T_3>
{
	private final T_1 _value1;
	private final T_2 _value2;
	private final T_3 _value3;

	public Triple(T_1 value1, T_2 value2, T_3 value3)
	{
		_value1 = value1;
		_value2 = value2;
		_value3 = value3;
	}

	public T_1 getValue1()
	{
		return _value1;
	}

	public T_2 getValue2()
	{
		return _value2;
	}

	public T_3 getValue3()
	{
		return _value3;
	}
}
