package vellavex.commonresources.classpathextension;

/**
 * Subclasses need only supply getBundleID; the other two methods have defaults.
 */
public abstract class AbstractClasspathExtension implements IClasspathExtension {

	@Override
	public String getBundleClass() {
		// by default we take the bundle code base. But you can specify a custom class.
		return null;
	}

	@Override
	public boolean isOptional() {
		// by default no class that is on the classpath is optional at runtime.
		return false;
	}

}
