package vellavex.utilities.service;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The use of one OSGi service: the service is got on the first getService and released by close.
 */
public class OSGiServiceUse<T> implements AutoCloseable
{
	private final BundleContext _bundleContext;
	private final ServiceReference<T> _serviceReference;
	private T _service;

	/**
	 * @param serviceReference the service to use, or null if there is none; getService then
	 *            returns null
	 */
	public OSGiServiceUse(BundleContext bundleContext, ServiceReference<T> serviceReference)
	{
		_bundleContext = bundleContext;
		_serviceReference = serviceReference;
	}

	public synchronized T getService()
	{
		if (_service == null && _serviceReference != null)
		{
			_service = _bundleContext.getService(_serviceReference);
		}
		return _service;
	}

	@Override
	public synchronized void close()
	{
		if (_service != null)
		{
			_service = null;
			_bundleContext.ungetService(_serviceReference);
		}
	}
}
