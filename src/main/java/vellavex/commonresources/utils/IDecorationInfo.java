package vellavex.commonresources.utils;

/**
 * Information shown with an entry, e.g. in its tooltip.
 */
public interface IDecorationInfo
{
  String getValue();

  /** True if the value is HTML markup rather than plain text */
  boolean isValueHTML();

  /** One of the IStatus severities */
  int getSeverity();

  /** Adds the value of the given info to this one */
  void merge(IDecorationInfo value);
}
