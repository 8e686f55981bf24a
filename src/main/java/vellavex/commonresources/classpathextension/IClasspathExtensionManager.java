/*
 * Query surface for classpath contributions: code base paths, contributing bundle IDs, jar file
 * paths and which bundles are optional at runtime.
 */
package vellavex.commonresources.classpathextension;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IPath;

public interface IClasspathExtensionManager {

	@Deprecated
	Collection<IPath> getAdditionalClasspaths();

	Stream<IPath> additionalClasspathEntries();
	
	Stream<String> additionalBundleIDs();

	Stream<String> additionalJarFiles();

	Set<String> getOptionalBundleIDs();

}
