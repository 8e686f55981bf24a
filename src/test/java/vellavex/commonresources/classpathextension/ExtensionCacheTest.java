/*
 * Tests that an extension removed from another thread while the cache is resolving it stays out of
 * later results. proxy builds interface stubs in which every method but equals and hashCode runs
 * one answer, so each stub behaves as a plain object with identity.
 */
package vellavex.commonresources.classpathextension;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.osgi.framework.ServiceReference;
import org.osgi.service.component.ComponentContext;

class ExtensionCacheTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<?> type, Callable<Object> answer) {
		// equals and hashCode go by identity so that the proxy behaves like an ordinary object;
		// any other method runs the given answer.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) ->
			method.getName().equals("hashCode") ? System.identityHashCode(proxy)
				: method.getName().equals("equals") ? proxy == args[0] : answer.call());
	}

	@Test
	void anUnbindWhileAQueryResolvesTheReferenceStaysRemoved() throws Exception {
		ExtensionCache<String, String> cache = new ExtensionCache<>("REF", String::toUpperCase);
		// Every method of the reference besides equals and hashCode returns null; only its
		// identity matters here.
		ServiceReference<String> ref = proxy(ServiceReference.class, () -> null);
		Thread unbind = new Thread(() -> cache.removeExtension(ref));
		// Any call on the context starts the unbind thread and waits up to 500 ms before answering
		// ext, so the removal overlaps the resolve in progress.
		ComponentContext ctx = proxy(ComponentContext.class, () -> {
			// The unbind comes from another thread while the reference is being resolved.
			unbind.start();
			unbind.join(500);
			return "ext";
		});
		cache.addExtension(ref);

		cache.resolvedExtensions(ctx);
		// Waiting for the unbind makes sure the removal has finished before the second query.
		unbind.join();
		// The second query must find nothing: the resolve that was under way may not bring back
		// the removed reference.
		assertEquals(List.of(), cache.resolvedExtensions(ctx).collect(Collectors.toList()));
	}

}
