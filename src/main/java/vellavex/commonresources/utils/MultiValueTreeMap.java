package vellavex.commonresources.utils;

import vellavex.utilities.collections.AbstractMultiValueMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map which can have multiple values add to one key. The values will be stored in a {@link List}.
 * 
 * @param <T_Key>
 *            The type of the keys within this map.
 * @param <T_ValueElement>
 *            The type of the value elements within this map.
 */
public class MultiValueTreeMap< T_Key, T_ValueElement >
    extends AbstractMultiValueMap< T_Key, T_ValueElement, List< T_ValueElement > >
{
    /** Generated serial version UID. */
    private static final long serialVersionUID = 4458784585360230406L;

    private static final boolean DEBUG = false;

    /**
     * Null means keys use natural ordering and must then be Comparable.
     */
    private Comparator<? super T_Key> _comparator = null;

    /**
     * Constructs a new, empty {@link MultiValueTreeMap}.
     */
    public MultiValueTreeMap()
    {
        // Nothing to do
    }

    /**
     * Keys are sorted by the given comparator. Null falls back to natural ordering.
     */
    public MultiValueTreeMap(Comparator<? super T_Key> c)
    {
        _comparator = c;
    }

    /**
     * {@inheritDoc}
     * 
     * @return A {@link Map} implementation based upon a {@link TreeMap} instance.
     * @see vellavex.utilities.collections.AbstractMultiValueMap#createMap()
     */
    @Override
    protected Map< T_Key, List< T_ValueElement > > createMap()
    {
        TreeMap< T_Key, List< T_ValueElement >> treeMap = null;
        
        if ( _comparator == null )
        {
            // Without a comparator a null key throws NullPointerException, because TreeMap
            // compares keys by their natural order.
            treeMap = new TreeMap< T_Key, List< T_ValueElement >>();
        }
        else
        {
            treeMap = new TreeMap< T_Key, List< T_ValueElement >>( _comparator );

        }

        return treeMap;
    }

    /**
     * {@inheritDoc}
     * 
     * @return A {@link List} implementation that is not thread-safe and allows null values and indexed access via
     *         {@link List#get(int)}.
     * @see vellavex.utilities.collections.AbstractMultiValueMap#createValueCollection()
     */
    @Override
    protected List< T_ValueElement > createValueCollection()
    {
        // Each key gets its own ArrayList, so values keep insertion order and duplicates are kept.
        return new ArrayList< T_ValueElement >();
    }

    /**
     * {@inheritDoc}
     * 
     * @return A {@link List} implementation that is not thread-safe and allows null values and indexed access via
     *         {@link List#get(int)}.
     * @see vellavex.utilities.collections.AbstractMultiValueMap#createValueCollection(java.util.Collection)
     */
    @Override
    protected List< T_ValueElement > createValueCollection(Collection< T_ValueElement > original)
    {
        // Copies the given collection, so later changes to the original do not reach this list.
        return new ArrayList< T_ValueElement >(original);
    }

    /**
     * {@inheritDoc}
     * 
     * @return {@link Collections#emptyList()}
     * @see vellavex.utilities.collections.AbstractMultiValueMap#createEmptyValueCollection()
     */
    @Override
    protected List< T_ValueElement > createEmptyValueCollection()
    {
        // One shared immutable list. Adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    /**
     * {@inheritDoc}
     * 
     * @return An unmodifiable view of the given collection using {@link Collections#unmodifiableList(List)}.
     * @see vellavex.utilities.collections.AbstractMultiValueMap#createUnmodifiableValueCollection(java.util.Collection)
     */
    @Override
    protected List< T_ValueElement > createUnmodifiableValueCollection(List< T_ValueElement > valueCollection)
    {
        // This is a view, not a copy: later changes to the backing list show through.
        return Collections.unmodifiableList(valueCollection);
    }
}
