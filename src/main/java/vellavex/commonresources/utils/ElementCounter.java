package vellavex.commonresources.utils;

import vellavex.utilities.ObjectUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Objects of this class are used for counting the number of elements added.
 * Equal elements are counted under the same key.
 *
 * @param <T> The type of the counted type of elements.
 */
public class ElementCounter<T>
{
  
  /** default serial version uid */
  public static final long serialVersionUID = 1L;
  
  /** the map of counts */
  private Map<T, Integer> _countMap = new HashMap<T, Integer>();

  /** adds the given element */
  public void add( T key )
  {
    // Increments by unboxing and storing a new Integer back, since Integer cannot be changed in
    // place.
    if (_countMap.containsKey(key))
    {
      Integer i = _countMap.get(key);
      _countMap.put(key, ++i);
    }
    else
    {
      _countMap.put(key, 1);
    }
  }
  
  /** returns the count for the given key, null if no count had been added */
  public Integer getCount( Object key )
  {
    // Zero is never stored, so an unseen key gives null rather than 0.
    return _countMap.get(key);
  }
  
  /** returns the count map as xxx : number */
  @Override
  public String toString()
  {
    final StringBuilder string = new StringBuilder();
    final Set<Map.Entry<T, Integer>> entrySet = _countMap.entrySet();
    for (Map.Entry<T, Integer> entry : entrySet)
    {
      string.append(entry.getKey()).append(": ").append(entry.getValue()).append(System.lineSeparator());
    }
    return string.toString();
  }

  /** returns an unmodifiable view of the key set */
  public Collection<T> getKeySet()
  {
    // Live view: keys added later appear in it, but it cannot be modified.
    return Collections.unmodifiableSet(_countMap.keySet());
  }

  /** two counters are equal if they hold the same counts for the same keys */
  @Override
  public boolean equals( Object obj )
  {
    if (this == obj)
    {
      return true;
    }
    else if ( obj instanceof ElementCounter )
    {
      final ElementCounter<?> other = (ElementCounter<?>) obj;
      // lengths need to match
      if (other._countMap.size() != _countMap.size())
      {
        return false;
      }
      for ( Iterator<?> iterator = _countMap.entrySet().iterator(); iterator.hasNext(); )
      {
        final Map.Entry<?, Integer> countEntry = (Map.Entry<?, Integer>) iterator.next();
        if (!ObjectUtils.equalsSafely(countEntry.getValue(), other.getCount(countEntry.getKey())))
        {
          return false;
        }
      }
      return true;
    }
    return false;
  }
  
  /** returns the hash code of the counted elements */
  @Override
  public int hashCode()
  {
    // Consistent with equals, since equal counters hold equal maps.
    return _countMap.hashCode();
  }
}
