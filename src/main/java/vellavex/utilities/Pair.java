package vellavex.utilities;

/**
 * Two values that can vary in type; both start as null.
 */
public class Pair<T_1, T_2>
{
	private T_1 _value1;
	private T_2 _value2;

	public T_1 getValue1()
	{
		return _value1;
	}

	public void setValue1(T_1 value1)
	{
		_value1 = value1;
	}

	public T_2 getValue2()
	{
		return _value2;
	}

	public void setValue2(T_2 value2)
	{
		_value2 = value2;
	}
}
