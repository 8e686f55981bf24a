/*
 * Turns bound OSGi service references into resolved values lazily and caches them per reference.
 * New references wait in a queue; each call to resolvedExtensions drains it, locates every pending
 * service by reference name through the component context, applies the resolver and stores the
 * result in a map keyed by reference. Removal clears both the queue and the map.
 */
package vellavex.commonresources.classpathextension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Function;
import java.util.stream.Stream;

import org.osgi.framework.ServiceReference;
import org.osgi.service.component.ComponentContext;

class ExtensionCache<ExtensionInterface, ResolvedExtension> {
    
    public ExtensionCache(String referenceName, Function<ExtensionInterface, ResolvedExtension> resolver) {
        _referenceName = referenceName;
        _resolver = resolver;
    }

    /**
     * The lock keeps draining and storing apart from removal; ctx is used only when references are
     * pending. The stream reads the live map, so later changes may show through.
     */
    public synchronized Stream<ResolvedExtension> resolvedExtensions(ComponentContext ctx) {
        Collection<ServiceReference<ExtensionInterface>> pending = new ArrayList<>();
        _unresolvedExtensions.drainTo(pending);
        for (ServiceReference<ExtensionInterface> ref : pending) {
            ExtensionInterface ext = ctx.<ExtensionInterface>locateService(_referenceName, ref);
            _resolvedExtensions.put(ref, _resolver.apply(ext));
        }
        return _resolvedExtensions.values().stream();
    }

    /**
     * Needs no lock, since the blocking queue is thread-safe; the reference waits there until the
     * next query.
     */
    public void addExtension(ServiceReference<ExtensionInterface> ref) {
        _unresolvedExtensions.add(ref);
    }
    
    public synchronized void removeExtension(ServiceReference<ExtensionInterface> ref) {
        _unresolvedExtensions.remove(ref);
        // Removed from both, since the reference may still be pending or already resolved. Both
        // methods hold the lock, so a removal cannot fall between the drain and the put.
        _resolvedExtensions.remove(ref);
    }
    
    private final String _referenceName;
    private final BlockingQueue<ServiceReference<ExtensionInterface>> _unresolvedExtensions = new LinkedBlockingQueue<>();
    private final Map<ServiceReference<ExtensionInterface>, ResolvedExtension> _resolvedExtensions = new ConcurrentHashMap<>();
    private final Function<ExtensionInterface, ResolvedExtension> _resolver;

}
