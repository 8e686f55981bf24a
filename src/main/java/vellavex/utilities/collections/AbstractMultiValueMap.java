package vellavex.utilities.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map in which a key maps to a collection of values. Subclasses choose the map and the value
 * collections through the create hooks.
 *
 * @param <T_Key> The type of the keys.
 * @param <T_ValueElement> The type of the value elements.
 * @param <T_ValueCollection> The type of the collection holding the values of one key.
 */
public abstract class AbstractMultiValueMap<T_Key, T_ValueElement, T_ValueCollection extends Collection<T_ValueElement>>
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Map<T_Key, T_ValueCollection> _map;

	/** Creates the map that holds the keys. */
	protected abstract Map<T_Key, T_ValueCollection> createMap();

	/** Creates a new, empty and modifiable value collection. */
	protected abstract T_ValueCollection createValueCollection();

	/** Creates a modifiable copy of the given values. */
	protected abstract T_ValueCollection createValueCollection(Collection<T_ValueElement> original);

	/** Returns the empty collection handed out for an absent key. */
	protected abstract T_ValueCollection createEmptyValueCollection();

	/** Returns a read-only view of the given value collection. */
	protected abstract T_ValueCollection createUnmodifiableValueCollection(T_ValueCollection valueCollection);

	/** Returns a read-only view of the values of the key, the empty collection if there is none. */
	public T_ValueCollection get(Object key)
	{
		T_ValueCollection values = getMap().get(key);
		if (values == null)
		{
			return createEmptyValueCollection();
		}
		return createUnmodifiableValueCollection(values);
	}

	/** Adds the value to the values of the key; returns whether the values changed. */
	public boolean put(T_Key key, T_ValueElement value)
	{
		T_ValueCollection values = getMap().get(key);
		if (values == null)
		{
			values = createValueCollection();
			getMap().put(key, values);
		}
		return values.add(value);
	}

	/** Adds all given values to the values of the key; the given collection is copied. */
	public void putAll(T_Key key, Collection<T_ValueElement> values)
	{
		T_ValueCollection existingValues = getMap().get(key);
		if (existingValues == null)
		{
			getMap().put(key, createValueCollection(values));
		}
		else
		{
			existingValues.addAll(values);
		}
	}

	/** Removes the value from the values of the key; a key left without values is dropped. */
	public boolean remove(T_Key key, T_ValueElement value)
	{
		T_ValueCollection values = getMap().get(key);
		if (values == null || !values.remove(value))
		{
			return false;
		}
		if (values.isEmpty())
		{
			getMap().remove(key);
		}
		return true;
	}

	/** Removes the key with all its values; returns them, or null if the key was absent. */
	public T_ValueCollection remove(T_Key key)
	{
		return getMap().remove(key);
	}

	public boolean containsKey(Object key)
	{
		return getMap().containsKey(key);
	}

	/** Number of keys. */
	public int size()
	{
		return getMap().size();
	}

	public void clear()
	{
		getMap().clear();
	}

	/** Live view of the keys, in the order of the map. */
	public Set<T_Key> keySet()
	{
		return getMap().keySet();
	}

	/** Live view of the value collections, in the order of the keys. */
	public Collection<T_ValueCollection> values()
	{
		return getMap().values();
	}

	/** The map is created on first access, not in the constructor. */
	private Map<T_Key, T_ValueCollection> getMap()
	{
		if (_map == null)
		{
			_map = createMap();
		}
		return _map;
	}
}
