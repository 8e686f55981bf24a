/*
 * Holds the running plug-in instance in a static field so that static helpers can reach the
 * Eclipse log. logStatus builds a Status under PLUGIN_ID with the given severity and code, then
 * writes it through that instance. The field is set when the framework constructs the plug-in and
 * cleared in stop, so getDefault returns null afterwards.
 */
package vellavex.commonresources;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class CommonResourcesPlugin extends Plugin {

	public static final String PLUGIN_ID = "vellavex.commonresources";

	private static CommonResourcesPlugin plugin;

	/**
	 * The constructor
	 */
	public CommonResourcesPlugin() {
		super();
		CommonResourcesPlugin.plugin = this;
	}

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		super.stop(context);
		CommonResourcesPlugin.plugin = null;
	}

	public static CommonResourcesPlugin getDefault() {
		return CommonResourcesPlugin.plugin;
	}

	public static IStatus logStatus(final int severity, final int code, final String message,
			final Throwable throwable) {
		final IStatus status = new Status(severity, CommonResourcesPlugin.PLUGIN_ID, code, message, throwable);

		CommonResourcesPlugin.logStatus(status);

		return status;
	}

	/**
	 * Needs a constructed, not yet stopped instance, because the result of getDefault is
	 * dereferenced directly.
	 */
	public static void logStatus(final IStatus status) {
		CommonResourcesPlugin.getDefault().getLog().log(status);
	}

}
