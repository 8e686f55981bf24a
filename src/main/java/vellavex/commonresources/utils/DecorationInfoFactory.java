/*
 * Static helpers that build DecorationInfo objects with a preset severity. Each plain variant
 * funnels into getDecorationInfo, while getHTMLDecorationInfo creates an HtmlDecorationInfo
 * instead.
 */
package vellavex.commonresources.utils;

import org.eclipse.core.runtime.IStatus;

/**
 * Create new decoration infos
 */
public class DecorationInfoFactory
{
  public static DecorationInfo getDecorationInfoOK(String message)
  {
    // OK messages get INFO severity, not IStatus.OK, because this delegates to the info variant.
    return getDecorationInfoInfo(message);
  }

  public static DecorationInfo getDecorationInfoInfo(String message)
  {
    return getDecorationInfo(message, IStatus.INFO);
  }

  public static DecorationInfo getDecorationInfoError(String message)
  {
    return getDecorationInfo(message, IStatus.ERROR);
  }

  public static DecorationInfo getDecorationInfoWarning(String message)
  {
    return getDecorationInfo(message, IStatus.WARNING);
  }

  public static DecorationInfo getDecorationInfo(String message, int statusSeverity)
  {
    return new DecorationInfo(message, statusSeverity);
  }

  /**
   * The same as getDecorationInfo, but creates an HTML decoration info
   */
  public static DecorationInfo getHTMLDecorationInfo(String message, int statusSeverity)
  {
    // This takes the same message and severity as getDecorationInfo, and only the created class
    // differs.
    return new HtmlDecorationInfo(message, statusSeverity);
  }
}
