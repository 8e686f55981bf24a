package vellavex.commonresources.utils;

import org.eclipse.core.runtime.IStatus;

/**
 * DecorationInfo contains some information which should be shown e.g. inside a
 * tooltip of the entry.
 */
public class DecorationInfo
  extends AbstractDecorationInfo
{
  /**
   * Every constructor overwrites this; the no-arg and value-only ones set INFO, not OK.
   */
  private int _statusSeverity = IStatus.OK;

  public DecorationInfo()
  {
    this(null);
  }

  public DecorationInfo(String value)
  {
    this(value, IStatus.INFO);
  }

  public DecorationInfo(String value, int statusSeverity)
  {
    super(value);
    _statusSeverity = statusSeverity;
  }

  @Override
  public int getSeverity()
  {
    return _statusSeverity;
  }

  /**
   * Merge two DecorationInfo objects to one decoration info object. Only use
   * this implementation, when all instances in the list are of the same type.
   * Otherwise you may have strange effects, because of the fact that you lose
   * informations in this method ; )
   */
  @Override
  public void merge(IDecorationInfo value)
  {
    super.merge(value);
    // Keeps the higher severity, relying on IStatus constants growing with severity (ERROR above
    // WARNING above INFO).
    if (value.getSeverity() > getSeverity())
    {
      _statusSeverity = value.getSeverity();
    }
  }
}
