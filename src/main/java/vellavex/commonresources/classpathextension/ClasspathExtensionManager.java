/*
 * Collects classpath contributions from dynamically bound OSGi services and exposes them as
 * streams. Each IClasspathExtension becomes a CPExtension with its bundle ID, code base paths and
 * optional flag, and each IJarFileExtension becomes its list of jar paths. Binding only queues a
 * reference in an ExtensionCache; the service is located and resolved on the next query, using the
 * context stored by activate.
 */
package vellavex.commonresources.classpathextension;

import vellavex.commonresources.jarfileextension.IJarFileExtension;
import vellavex.utilities.environment.BundleUtil;
import vellavex.utilities.service.MandatoryOSGiServiceUse;
import vellavex.utilities.service.OSGiServiceUse;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.IPath;
import org.osgi.framework.ServiceReference;
import org.osgi.service.component.ComponentContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

@Component
public class ClasspathExtensionManager implements IClasspathExtensionManager {

	/**
	 * Looks up the registered manager through a mandatory service use; try-with-resources closes
	 * that use before the caller gets the service.
	 */
	@Deprecated
	@SneakyThrows
	public static IClasspathExtensionManager getInstance() {
		try (OSGiServiceUse<IClasspathExtensionManager> service = new MandatoryOSGiServiceUse<>(ClasspathExtensionManager.class, IClasspathExtensionManager.class)) {
			return service.getService();
		}
	}

    /**
     * Runs once per extension, on the first query after binding; getBundleClass may be null, as in
     * AbstractClasspathExtension, and is passed on as is.
     */
    private final ExtensionCache<IClasspathExtension, CPExtension> _classpathExtensions = new ExtensionCache<>(EXTENSIONS_REF, ext -> {
        List<IPath> bundleCodeBases = BundleUtil.getBundleCodeBase(ext.getBundleID(), ext.getBundleClass(), true, true);
        return new CPExtension(ext.getBundleID(), bundleCodeBases, ext.isOptional());
    });
	private final ExtensionCache<IJarFileExtension, List<String>> _jarFileExtensions = new ExtensionCache<>(JAR_EXTENSIONS, IJarFileExtension::getJarFilePaths);

	/**
	 * Needed by the caches to locate services for references queued since the last query.
	 */
	private ComponentContext _componentContext;

	@Activate
	public synchronized void activate(final ComponentContext componentContext) {
		_componentContext = componentContext;
	}

	@Deactivate
	public synchronized void deactivate() {
		_componentContext = null;
	}
	
	@Override
	public Stream<IPath> additionalClasspathEntries() {
	    // Duplicates are kept, so two extensions sharing a path yield it twice.
	    return _classpathExtensions.resolvedExtensions(_componentContext).flatMap(ext -> ext.getAdditionalClasspaths().stream());
	}

	@Override
	@Deprecated
	public Collection<IPath> getAdditionalClasspaths() {
		// Collecting into a set drops duplicate paths and the stream order.
		return additionalClasspathEntries().collect(Collectors.toSet());
	}

	@Override
	public Stream<String> additionalBundleIDs() {
	    return _classpathExtensions.resolvedExtensions(_componentContext).map(CPExtension::getBundleID);
	}

	@Override
	public Set<String> getOptionalBundleIDs() {
		// Uses the isOptional value read at resolution time, not a fresh call.
		return _classpathExtensions.resolvedExtensions(_componentContext).filter(CPExtension::isOptional).map(CPExtension::getBundleID).collect(Collectors.toSet());
	}

	@Override
	public Stream<String> additionalJarFiles() {
	    // distinct drops jar paths contributed by more than one extension.
	    return _jarFileExtensions.resolvedExtensions(_componentContext).flatMap(Collection::stream).distinct();
	}

	/**
	 * Keeps the values read from one extension so later queries never call that service again.
	 */
	private static class CPExtension {

		private CPExtension(final String bundleID, final List<IPath> additionalClasspaths, final boolean optional) {
			_bundleID = bundleID;
			_additionalClasspaths = additionalClasspaths;
			_optional = optional;
		}

		private String getBundleID() {
			return _bundleID;
		}

		private List<IPath> getAdditionalClasspaths() {
			return _additionalClasspaths;
		}

		public boolean isOptional() {
			return _optional;
		}

		private final String _bundleID;
		private final List<IPath> _additionalClasspaths;
		private final boolean _optional;
	}


	/**
	 * Dynamic, multiple reference: the service object is fetched later by this name via the
	 * component context.
	 */
	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, name = EXTENSIONS_REF)
	public void bindExtension(ServiceReference<IClasspathExtension> ref) {
		_classpathExtensions.addExtension(ref);
	}
	
	public void unbindExtension(ServiceReference<IClasspathExtension> ref) {
		_classpathExtensions.removeExtension(ref);
	}

	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, name = JAR_EXTENSIONS)
	public void bindJarFileExtension(ServiceReference<IJarFileExtension> ref) {
		_jarFileExtensions.addExtension(ref);
	}

	public void unbindJarFileExtension(ServiceReference<IJarFileExtension> ref) {
		_jarFileExtensions.removeExtension(ref);
	}

    /**
     * Must equal the reference names on the bind methods, since ExtensionCache passes them to
     * locateService.
     */
    private static final String EXTENSIONS_REF = "EXTENSIONS_REF";
	private static final String JAR_EXTENSIONS = "JAR_EXTENSIONS";

}
