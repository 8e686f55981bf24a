package vellavex.commonresources.extensionpoint;

import vellavex.log.Log;
import vellavex.utilities.collections.Triple;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.dynamichelpers.ExtensionTracker;
import org.eclipse.core.runtime.dynamichelpers.IExtensionChangeHandler;
import org.eclipse.core.runtime.dynamichelpers.IExtensionTracker;
import org.osgi.framework.Bundle;

/**
 * abstract base class to implement easy extension point evaluation.
 * 
 * 
 */
public abstract class AbstractExtensionPointEvaluator implements IExtensionChangeHandler {

	/**
	 * One tracker is shared by all evaluator instances. It is created lazily under the class lock
	 * in registerForExtensionEvents and stays null if the registry was unavailable at that time.
	 */
	private static ExtensionTracker _extensionTracker = null;
	/**
	 * Keyed by contributor name. Each triple holds the result type, the
	 * created object and an optional listener, in that order.
	 */
	private Map<String, List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>>> _createdExecutablesByContributor;

	public AbstractExtensionPointEvaluator() {
		_createdExecutablesByContributor = new HashMap<String, List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>>>();
	}

	/**
	 * parse the extension point and evaluate it. Calls the method
	 * {@link #registerExtension(IExtension)} for every extenion point.
	 * Registers also for changes of the extension point. On changes
	 * {@link #removeExtension(IExtension, Object[])} and
	 * {@link #addExtension(org.eclipse.core.runtime.dynamichelpers.IExtensionTracker, IExtension)}
	 * methods are called.
	 * 
	 * @param plugInId
	 *            plug-in id of the plug-in containing the extension point
	 * @param extensionPointId
	 *            id of the extension point
	 * @return status information of the action
	 */
	protected IStatus initialEvaluateExtensionPoint(String plugInId, String extensionPointId) {
		// register already available extensions
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without a registry nothing can be read, so the failure is reported as a WARNING status
		// instead of being thrown.
		if (registry == null) {
			String message = Messages.getString("AbstractExtensionPointEvaluator.extensionPointEvaluation.error.message", plugInId,
				extensionPointId);
			Log.warning(message);
			return new Status(IStatus.WARNING, plugInId, message);
		}

		IExtensionPoint extensionPoint = registry.getExtensionPoint(plugInId, extensionPointId);
		// An unknown plug-in or extension point id gives a warning status. In that case no
		// extension is registered and no change handler is installed.
		if (extensionPoint == null) {
			String message = Messages.getString("AbstractExtensionPointEvaluator.extensionPointEvaluation.notExist.message", plugInId,
				extensionPointId);
			Log.warning(message);
			return new Status(IStatus.WARNING, plugInId, message);
		}

		// now register
		for (IExtension extension : extensionPoint.getExtensions()) {
			registerExtension(extension);
		}

		// The handler is registered after the initial pass, so extensions that already exist reach
		// subclasses only through the loop above.
		registerForExtensionEvents(extensionPoint, this);
		return Status.OK_STATUS;
	}

	/**
	 * remove all extensions and re-register. will call the methods
	 * {@link #releaseExtension(IExtension)} , then
	 * {@link #registerExtension(IExtension)}.
	 * 
	 * @param plugInId
	 *            plug-in id of the plug-in containing the extension point
	 * @param extensionPointId
	 *            id of the extension point to re-evaluate.
	 * @return status information of the action
	 */
	protected IStatus reEvaluateExtensionPoint(String plugInId, String extensionPointId) {

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			String message = Messages.getString("AbstractExtensionPointEvaluator.extensionPointEvaluation.error.message", plugInId,
				extensionPointId);
			Log.warning(message);
			return new Status(IStatus.WARNING, plugInId, message);
		}

		IExtensionPoint extensionPoint = registry.getExtensionPoint(plugInId, extensionPointId);

		if (extensionPoint == null) {
			String message = Messages.getString("AbstractExtensionPointEvaluator.extensionPointEvaluation.notExist.message", plugInId,
				extensionPointId);
			Log.warning(message);
			return new Status(IStatus.WARNING, plugInId, message);

		}
		// remove all extensions
		for (IExtension extension : extensionPoint.getExtensions()) {
			// The objects array is not used by removeExtension, so null is passed. Listeners are
			// notified and releaseExtension runs for each extension before everything is
			// registered again.
			removeExtension(extension, null);
		}
		// now register again
		return initialEvaluateExtensionPoint(plugInId, extensionPointId);
	}

	/**
	 * register the extension point to the extension tracker
	 * 
	 * @param extensionPoint
	 *            extension point to register
	 * @param extensionChangeHandler
	 *            extension changer handler, used for notifications
	 */
	private static synchronized void registerForExtensionEvents(IExtensionPoint extensionPoint, IExtensionChangeHandler extensionChangeHandler) {
		// The method is static and synchronized, so concurrent evaluators end up with a single
		// shared tracker.
		if (_extensionTracker == null) {
			IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
			if (extensionRegistry == null) {
				Log.warning("unable to get extension-registry");
			} else {
				_extensionTracker = new ExtensionTracker(extensionRegistry);
			}
		}
		// If no registry was available, this evaluator receives no change events; only a warning
		// is logged.
		if (_extensionTracker == null) {
			Log.warning("unable to register to extension-tracker");
		} else {
			_extensionTracker.registerHandler(extensionChangeHandler, ExtensionTracker.createExtensionPointFilter(extensionPoint));
		}
	}

	/**
	 * called for every extension found at the extension point.
	 * 
	 * @param extension
	 */
	public abstract void registerExtension(IExtension extension);

	/**
	 * called for every extension lost at the extension point. Note, at this
	 * point, the registered {@link IReferenceListener}s have already been
	 * notified about the lost reference and the according values removed.
	 * 
	 * @param extension
	 */
	public abstract void releaseExtension(IExtension extension);

	/**
	 * Tracker callback for an extension added later. The tracker argument is not used.
	 */
	public void addExtension(IExtensionTracker tracker, IExtension extension) {
		registerExtension(extension);

	}

	@SuppressWarnings("unchecked")
	public void removeExtension(IExtension extension, Object[] objects) {

		// Because the map is keyed by contributor, this drops every object recorded for that
		// contributor, including objects created for its other extensions.
		List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>> createdExecutables = _createdExecutablesByContributor.remove(extension.getContributor().getName());

		if (createdExecutables != null) {
			for (Triple<? extends Class<?>, ?, ? extends IReferenceListener> executable : createdExecutables) {
				// Listeners are deactivated before releaseExtension runs, as that method's
				// contract states. The stored Class restores the object's type for the callback.
				if (executable.getValue3() != null) {
					((IReferenceListener) executable.getValue3()).referenceDeactivated(((Class) executable.getValue1()).cast(executable.getValue2()));
				}
			}
		}

		releaseExtension(extension);
	}

	/**
	 * create an extension executable of the specified type from the contributor
	 * of the configuration element.
	 * <p>
	 * If the reference/value will be released at the removal of the contributor
	 * (ie, release of the according extension), register a
	 * {@link IReferenceListener} which will be notified and can destroy
	 * resources if needed
	 * </p>
	 * 
	 * @param configurationElement
	 *            {@link IConfigurationElement} the contributing/declaring
	 *            element representing the extension
	 * @param propertyName
	 *            name of the property, only necessary if the
	 *            configurationElement contradicts to multiple elements
	 * @param resultType
	 *            result type of the value
	 * @param referenceListener
	 *            reference listener to register, set <code>null</code> if not
	 *            necessary
	 * @return the extension of the specified type
	 * @throws CoreException
	 */
	public <T_Result> T_Result createExecutableExtension(IConfigurationElement configurationElement, String propertyName, Class<T_Result> resultType,
	                                                     IReferenceListener referenceListener) throws CoreException {
		// If creation throws CoreException, it propagates and nothing is recorded.
		Object object = configurationElement.createExecutableExtension(propertyName);

		// Throws ClassCastException if the created object is not a resultType; nothing is recorded
		// in that case.
		T_Result result = resultType.cast(object);

		List<Triple<? extends Class<?>, ?, ? extends IReferenceListener>> createdExecutables = _createdExecutablesByContributor.get(configurationElement.getContributor()
			.getName());
		if (createdExecutables == null) {
			// not yet existing, so create a new entry
			createdExecutables = new ArrayList<Triple<? extends Class<?>, ?, ? extends IReferenceListener>>();
			_createdExecutablesByContributor.put(configurationElement.getContributor().getName(), createdExecutables);
		}
		// An entry is recorded even when the listener is null. Every call adds a new entry, so
		// creating the same extension twice gives two entries.
		createdExecutables.add(new Triple(resultType, result, referenceListener));
		return result;
	}

	/**
	 * get the URL to the resource property as URL. This method should be used
	 * if a resource contained into a plug-in/contribution is linked in the
	 * extension point. This is in contrast to the function
	 * {@link IConfigurationElement#createExecutableExtension(String)} when the
	 * contributed extension-point contains a resource/class located in a
	 * <em>contributed</em> plug-in.
	 * 
	 * @param configurationElement
	 *            {@link IConfigurationElement}
	 * 
	 * @param propertyName
	 *            name of the property containing the reference to the file.
	 * @return resource url, <code>null</code> if not found
	 */
	public URL getResourceAttributeAsURLFromContributingPlugin(IConfigurationElement configurationElement, String propertyName) {
		// Resolves the path inside the contributing bundle. Returns null if the contributor, its
		// name, the attribute, the bundle or the entry is missing; only a missing entry is logged.
		String attribValue = configurationElement.getAttribute(propertyName);
		IContributor contributor = configurationElement.getContributor();
		if (contributor != null) {
			String name = contributor.getName();
			if (name != null && attribValue != null) {
				Bundle bundle = Platform.getBundle(name);
				if (bundle != null) {
					URL entry = bundle.getEntry(attribValue);
					if (entry != null)
						return entry;
					Log.warning(Messages.getString("AbstractExtensionPointEvaluator.missingFile.warning.text"), attribValue);
				}
			}
		}
		return null;
	}

}
