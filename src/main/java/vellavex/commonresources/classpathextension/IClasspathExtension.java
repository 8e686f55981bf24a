/*
 * Describes a bundle whose code base joins the classpath, possibly optionally.
 */
package vellavex.commonresources.classpathextension;

public interface IClasspathExtension {

    String getBundleID();

    String getBundleClass();

    boolean isOptional();

}
