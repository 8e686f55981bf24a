package vellavex.commonresources.utils;

/**
 * A service that converts objects from one format to another; see {@link ConversionProviderUtils}.
 */
public interface IConversionUtil
{
  boolean canConvertFromTo(Object objectToConvert, String from, String to);

  /** Returns the converted object, or null if it could not be converted */
  Object convert(Object objectToConvert);
}
