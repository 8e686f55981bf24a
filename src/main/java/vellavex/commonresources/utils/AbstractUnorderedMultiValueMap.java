package vellavex.commonresources.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Generic implementation of a MultiValueMap. In this implementation, the key
 * maps to a {@link Set} of values.
 */
public abstract class AbstractUnorderedMultiValueMap<T_Key, T_ValueElement>
{
  private static final boolean DEBUG = false;
  private Map<T_Key, Set<T_ValueElement>> map;

  /** Create the implementation of the map to use */
  protected abstract Map<T_Key, Set<T_ValueElement>> createMap();

  /** Returns the set of values for the given key, an empty set if there is none */
  public Set<T_ValueElement> get(Object key)
  {
    Set<T_ValueElement> value = getMap().get(key);
    if (value == null)
    {
      // Shared immutable empty set; callers must not add to it.
      return Collections.emptySet();
    }
    return value;
  }

  /** Put a value and adds the value to this key */
  public boolean put(T_Key key, T_ValueElement value)
  {
    Set<T_ValueElement> existingValues = getMap().get(key);
    if (existingValues == null)
    {
      existingValues = new HashSet<T_ValueElement>(1);
      existingValues.add(value);
      getMap().put(key, existingValues);
    }
    else
    {
      // A value already present is not added again, and false is returned.
      if (existingValues.contains(value))
      {
        return false;
      }
      try
      {
        existingValues.add(value);
      }
      catch (UnsupportedOperationException e)
      {
        // A set stored via putAll may be unmodifiable; it is replaced by a modifiable copy holding
        // the new value.
        existingValues = new HashSet<T_ValueElement>(existingValues);
        existingValues.add(value);
        getMap().put(key, existingValues);
      }
    }

    return true;
  }

  /** Puts a set of values under the given key */
  public void putAll(T_Key key, HashSet<T_ValueElement> setOfValues)
  {
    Set<T_ValueElement> existingValues = getMap().get(key);
    if (existingValues != null)
    {
      for (T_ValueElement valueElement : setOfValues)
      {
        if (!existingValues.contains(valueElement))
        {
          existingValues.add(valueElement);
        }
      }
      return;
    }

    // The caller's set is stored as is, not copied, so later changes to it show up here and later
    // puts may change it.
    getMap().put(key, setOfValues);
  }

  /** Removes the given value from the list of values for the given key */
  public boolean remove(T_Key key, T_ValueElement value)
  {
    boolean isContained = false;

    Set<T_ValueElement> existingValues = getMap().get(key);
    if (existingValues != null)
    {
      isContained = existingValues.contains(value);

      if (isContained)
      {
        // Removing the last value drops the key, so no key is left mapping to an empty set.
        if (existingValues.size() == 1)
        {
          getMap().remove(key);
        }
        else
        {
          try
          {
            existingValues.remove(value);
          }
          catch (UnsupportedOperationException e)
          {
            existingValues = new HashSet<T_ValueElement>(existingValues);
            existingValues.remove(value);
            getMap().put(key, existingValues);
          }
        }
      }
    }

    return isContained;
  }

  /** removes all values for this key */
  public Set<T_ValueElement> remove(T_Key key)
  {
    // Returns the removed set, or null if the key was absent.
    return getMap().remove(key);
  }

  /**
   * Removes the value. Iterates over all key-sets and removes the value. This
   * may cause that key-entries are removed, because the set of corresponding
   * values is empty
   */
  public Object removeValue(T_ValueElement value)
  {
    Object removed = null;
    Iterator<Set<T_ValueElement>> iterator = getMap().values().iterator();
    while (iterator.hasNext())
    {
      Set<T_ValueElement> current = iterator.next();
      try
      {
        if (current.remove(value))
        {
          if (current.isEmpty())
          {
            iterator.remove();
          }
          removed = value;
        }
      }
      catch (UnsupportedOperationException e)
      {
        // If the set cannot be changed, the whole key entry is removed, including its other
        // values.
        iterator.remove();
        removed = value;
      }
    }
    return removed;
  }

  /** return this maps number of entries */
  public int size()
  {
    return getMap().size();
  }

  public void clear()
  {
    getMap().clear();
  }

  /**
   * Return an unordered collection of IDs ( which are the keys of this map )
   */
  public Collection<T_Key> keySet()
  {
    // Live view; removing a key here removes it from the map.
    return getMap().keySet();
  }

  /**
   * Return an unordered collection of values ( which are the values of this map
   * )
   */
  public Collection<Set<T_ValueElement>> values()
  {
    return getMap().values();
  }

  public boolean containsKey(Object key)
  {
    return getMap().containsKey(key);
  }

  /**
   * The map is created on first access, not in the constructor.
   */
  private Map<T_Key, Set<T_ValueElement>> getMap()
  {
    if (map == null)
    {
      map = createMap();
    }
    return map;
  }
}
