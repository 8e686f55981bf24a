package vellavex.commonresources.utils;

import org.eclipse.core.runtime.IStatus;

/**
 * DecorationInfo contains some information which should be shown e.g. inside a
 * tooltip of the entry.
 */
public abstract class AbstractDecorationInfo
  implements IDecorationInfo
{
  private String _value;

  public AbstractDecorationInfo(String value)
  {
    _value = value;
  }

  public String getValue()
  {
    return _value;
  }

  public void setValue(String value)
  {
    _value = value;
  }

  /**
   * Plain text by default; subclasses that return HTML markup override this.
   */
  public boolean isValueHTML()
  {
    return false;
  }

  /**
   * Always OK here; subclasses carrying their own severity override this.
   */
  public int getSeverity()
  {
    return IStatus.OK;
  }

  /**
   * Merge two DecorationInfo objects to one decoration info object. Only use
   * this implementation, when all instances in the list are of the same type.
   * Otherwise you may have strange effects, because of the fact that you lose
   * informations in this method ; )
   */
  public void merge(IDecorationInfo value)
  {
    _value = mergeValues(value);
  }

  /** Appends the value of the given info, separated by an empty line */
  protected String mergeValues(IDecorationInfo value)
  {
    String retVal = getValue();

    if (retVal != null)
    {
      // Two separators leave an empty line between entries, e.g. "a" and "b" merge to "a", blank
      // line, "b".
      retVal += System.getProperty("line.separator");
      retVal += System.getProperty("line.separator");
    }
    else
    {
      // With no current value no separator is added, so the result is just the other value.
      retVal = "";
    }

    // A null incoming value is appended as the text "null".
    retVal += value.getValue();

    return retVal;
  }
}
