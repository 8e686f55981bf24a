package vellavex.commonresources.extensionpoint;

import vellavex.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Read the implementations of the extension point denoted by the given parameters.
 * 
 *
 */
public class SimpleExtensionPointReader {

	/**
	 * The cast to T is unchecked, so a wrong type only fails where the caller uses an element.
	 * Elements that cannot be created are logged and skipped, so the list may be short or empty.
	 * executableExtension names the attribute holding the class.
	 */
	public static <T> List<T> getImplementorsByExtensionPoint(String pluginId, String id, String executableExtension) {
		List<T> implementors = new ArrayList<T>();
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = reg.getExtensionPoint(pluginId, id);
		for (IExtension ext : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : ext.getConfigurationElements()) {
				try {
					T extension = (T) element.createExecutableExtension(executableExtension);
					implementors.add(extension);
				} catch (CoreException e) {
					Log.logException("Failed to read extension point", e);
				}
			}
		}
		return implementors;
	}
}
