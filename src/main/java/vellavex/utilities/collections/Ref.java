package vellavex.utilities.collections;

/**
 * Holds one value, so a method can hand a result back through its argument.
 */
public class Ref<T>
{
	private T _value;

	public T getValue()
	{
		return _value;
	}

	public void setValue(T value)
	{
		_value = value;
	}
}
