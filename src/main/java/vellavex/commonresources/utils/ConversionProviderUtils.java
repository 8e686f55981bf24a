/*
 * Converts an object between two named formats using OSGi services registered under the
 * IConversionUtil interface name. The private lookup keeps every service whose canConvertFromTo
 * accepts the object and both formats. The convert method then tries them in registry order and
 * wraps the first non-null result in an OK status. A null object, no matching service, or only
 * null results give a cancel status with a null value.
 */
package vellavex.commonresources.utils;

import vellavex.commonresources.CommonResourcesPlugin;
import vellavex.log.Log;
import vellavex.utilities.status.ResultStatus;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

import vi.status.nodsl.base.IResultStatus;

public class ConversionProviderUtils
{

  /**
   * Get a list of conversion utils for the given object from 'From' format to
   * 'To' format
   * 
   */
  private static List<IConversionUtil> getConversionUtilFor(
    Object objectToConvert,
    String from,
    String to)
  {
    List<IConversionUtil> providers = new ArrayList<IConversionUtil>();

    BundleContext bundleContext = CommonResourcesPlugin.getDefault().getBundle().getBundleContext();

    ServiceReference[] serviceReferences;
    try
    {
      // The null filter selects every service of this interface, and a null array means none are
      // registered.
      serviceReferences = bundleContext.getServiceReferences(IConversionUtil.class.getName(), null);
      if (serviceReferences != null)
      {
        for (int i = 0; i < serviceReferences.length; i++)
        {
          IConversionUtil provider = (IConversionUtil) bundleContext.getService(serviceReferences[i]);
          if (provider.canConvertFromTo(objectToConvert, from, to))
          {
            providers.add(provider);
          }
        }
      }
    }
    catch (InvalidSyntaxException e)
    {
      // The exception is thrown before any provider is added, so the caller gets an empty list and
      // convert ends in cancel.
      Log.logException("", e);
    }

    return providers;
  }

  /**
   * Convert the given object from 'From' format to 'To' format, using the
   * first conversion util that returns a result
   * 
   */
  public static IResultStatus<Object> convert(
    Object objectToConvert,
    String from,
    String to)
  {
    if (objectToConvert != null)
    {

      List<IConversionUtil> conversionUtils = getConversionUtilFor(objectToConvert, from, to);
      for (IConversionUtil conversionUtil : conversionUtils)
      {
        Object convertedObject = conversionUtil.convert(objectToConvert);
        if (convertedObject != null)
        {
          return ResultStatus.createOK(convertedObject);
        }
      }
    }

    return ResultStatus.createCancel(null);
  }
}
