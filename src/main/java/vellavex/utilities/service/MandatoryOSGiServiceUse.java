package vellavex.utilities.service;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The use of a service that must be there: the constructor throws if it is not registered.
 */
public class MandatoryOSGiServiceUse<T> extends OSGiServiceUse<T>
{
	/**
	 * @param contextClass a class of the bundle whose context gets the service
	 * @param serviceClass the service interface
	 * @throws IllegalStateException if the bundle is not active or no such service is registered
	 */
	public MandatoryOSGiServiceUse(Class<?> contextClass, Class<T> serviceClass)
	{
		this(contextOf(contextClass), serviceClass);
	}

	private MandatoryOSGiServiceUse(BundleContext bundleContext, Class<T> serviceClass)
	{
		super(bundleContext, referenceOf(bundleContext, serviceClass));
		if (getService() == null)
		{
			throw new IllegalStateException("service " + serviceClass.getName() + " is not available");
		}
	}

	private static BundleContext contextOf(Class<?> contextClass)
	{
		Bundle bundle = FrameworkUtil.getBundle(contextClass);
		BundleContext bundleContext = (bundle == null) ? null : bundle.getBundleContext();
		if (bundleContext == null)
		{
			throw new IllegalStateException("bundle of " + contextClass.getName() + " is not active");
		}
		return bundleContext;
	}

	private static <T> ServiceReference<T> referenceOf(BundleContext bundleContext, Class<T> serviceClass)
	{
		ServiceReference<T> reference = bundleContext.getServiceReference(serviceClass);
		if (reference == null)
		{
			throw new IllegalStateException("service " + serviceClass.getName() + " is not registered");
		}
		return reference;
	}
}
