package vellavex.commonresources.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns arbitrary names into C identifiers and remembers each result, so one instance always
 * returns the same name for the same input.
 */
public class AnsiNamer
{

  private List<String> _reservedNames = new ArrayList<String>();
  private Map<String, String> _orgName2newName = new HashMap<String, String>();
  private int _count = 0;
  /**
   * Minimum percentage of usable characters; below it a generated name_N is used instead of
   * converting.
   */
  private int _ansiLimit = 50;
  private String EXTRA_NAME = "name_";
  private String _prefixForInvalidStartChar = "_n";

  public AnsiNamer()
  {
    _reservedNames = getListOfReservedNames();
  }

  protected List<String> getListOfReservedNames()
  {
    List<String> reservedNames = new ArrayList<String>();
    reservedNames.add("break");
    reservedNames.add("case");
    reservedNames.add("char");
    reservedNames.add("continue");
    reservedNames.add("do");
    reservedNames.add("double");
    reservedNames.add("else");
    reservedNames.add("enum");
    reservedNames.add("exit");
    reservedNames.add("extern");
    reservedNames.add("false");
    reservedNames.add("float");
    reservedNames.add("for");
    reservedNames.add("goto");
    reservedNames.add("if");
    reservedNames.add("int");
    reservedNames.add("long");
    reservedNames.add("return");
    reservedNames.add("short");
    reservedNames.add("static");
    reservedNames.add("struct");
    reservedNames.add("switch");
    reservedNames.add("true");
    reservedNames.add("union");
    reservedNames.add("unsigned");
    reservedNames.add("void");
    reservedNames.add("while");
    return reservedNames;
  }

  /**
   * Create a name (with ANSI-characters only) out of the original name. The
   * subsequent call on create with the same original name always return the
   * same ansi-name.
   */
  public String createAnsiName(String theOriginalName)
  {
    return createAnsiName(theOriginalName, true);
  }

  /**
   * Create a name (with ANSI-characters only) out of the original name. The
   * subsequent call on create with the same original name always return the
   * same ansi-name.
   */
  public String createAnsiName(String theOriginalName, boolean useUnderScore)
  {
    return createAnsiName(theOriginalName, useUnderScore, false);
  }

  /**
   * Create a name (with ANSI-characters only) out of the original name. The
   * subsequent call on create with the same original name always return the
   * same ansi-name.
   */
  public String createAnsiName(String theOriginalName, boolean useUnderScore, boolean allowHyphen)
  {
    String newName = _orgName2newName.get(theOriginalName);
    if (newName == null)
    {
      newName = theOriginalName;
      if (!isTooManyNotAnsiChars(newName))
      {
        // first handle the escaped linefeed sequence "\n"
        newName = replace(newName, "\\n", "_lf_");
        // now convert each character
        newName = convertToAnsiChars(newName, useUnderScore, allowHyphen);
        // now check for the reserved names
        newName = handleReservedNames(newName);
        // now check for start where the name has a digit ( not allowed in C )
        newName = handleStartingNumber(newName);
        // Runs last so the length limit also covers the suffix and prefix added above.
        newName = shortenTooLongName(newName);
      }
      else
      {
        // Counter is per instance: the first fallback is name_1, the next name_2.
        newName = EXTRA_NAME + (++_count);
      }

      // Caching also keeps fallback names stable for repeated calls with the same original.
      _orgName2newName.put(theOriginalName, newName);
    }

    return newName;
  }

  /** Hook for subclasses to limit the name length; returns the name unchanged */
  protected String shortenTooLongName(String newName)
  {
    return newName;
  }

  /** returns true if less than the ansi limit percentage of chars are usable */
  private boolean isTooManyNotAnsiChars(String newName)
  {
    // An empty name is not rejected here; it converts to an empty result.
    int totalLength = newName.length();
    if (totalLength > 0)
    {
      int countAnsiChar = 0;
      for (int i = 0; i < newName.length(); i++)
      {
        char ch = newName.charAt(i);
        if (isAnsiChar(ch) || isSpecialReplacedChar(ch))
        {
          countAnsiChar++;
        }
      }

      // Integer percentage, truncated: 4 usable of 9 characters gives 44, below 50, so the name is
      // replaced.
      if ((countAnsiChar * 100 / totalLength) < _ansiLimit)
      {
        return true;
      }
      return false;
    }
    return false;
  }

  private String handleStartingNumber(String theStr)
  {
    String str = theStr;
    if (str.length() > 0)
    {
      char ch = str.charAt(0);
      if ((ch >= '0') && (ch <= '9'))
      {
        // e.g. "3d" becomes "_n3d".
        str = getPrefixForInvalidStartChar() + str;
      }
    }
    return str;
  }

  private String handleReservedNames(String theStr)
  {
    String str = theStr;
    // check if the exact new name is one of the reserved names
    if (_reservedNames != null)
    {
      for (String resName : _reservedNames)
      {
        // Case-insensitive, so "While" becomes "While_1".
        if (resName.equalsIgnoreCase(str))
        {
          str = str + "_1";
          break;
        }
      }
    }

    return str;
  }

  private String convertToAnsiChars(String theOriginalName, boolean useUnderScore, boolean allowHyphen)
  {
    StringBuffer sb = new StringBuffer(30);
    for (int i = 0; i < theOriginalName.length(); i++)
    {
      char ch = theOriginalName.charAt(i);
      // Without useUnderScore, characters that are neither ANSI nor an allowed hyphen are dropped;
      // with it, > < = become gr, ls, eq and all others "_".
      if (isAnsiChar(ch))
      {
        sb.append(ch);
      }
      else if (allowHyphen && (ch == '-'))
      {
        sb.append(ch);
      }
      else if (useUnderScore)
      {
        if (isSpecialReplacedChar(ch))
        {
          sb.append(getSpecialReplacement(ch));
        }
        else
        {
          sb.append('_');
        }
      }
    }

    return sb.toString();
  }

  /** returns true if the char is a C-Ansi char, this is [a-zA-Z0-9_] */
  private boolean isAnsiChar(char ch)
  {
    if (((ch >= 'a') && (ch <= 'z')) ||
      ((ch >= 'A') && (ch <= 'Z')) ||
      ((ch >= '0') && (ch <= '9')) ||
      (ch == '_'))
    {
      return true;
    }
    return false;
  }

  /**
   * Counted as usable in the ratio check because they get readable replacements; override together
   * with getSpecialReplacement.
   */
  protected boolean isSpecialReplacedChar(char ch)
  {
    if ((ch == '>') || (ch == '<') || (ch == '='))
    {
      return true;
    }

    return false;
  }

  protected String getSpecialReplacement(char ch)
  {
    String repStr = "";
    if (ch == '>')
    {
      repStr = "gr";
    }
    else if (ch == '<')
    {
      repStr = "ls";
    }
    else if (ch == '=')
    {
      repStr = "eq";
    }

    return repStr;
  }

  /**
   * Searches for all strings that match <code>theSearch</code> and replaces
   * them with <code>theReplace</code>.
   * 
   * @param theString
   *          The string, where the search and replace is to be done.
   * 
   * @param theSearch
   *          The string that is to be searched for.
   * 
   * @param theReplace
   *          The string that replaces <code>theSearch</code>.
   * 
   */
  public String replace(String theString, String theSearch, String theReplace)
  {
    int start = 0;
    int pos = 0;
    StringBuffer result = new StringBuffer(30);
    // theSearch must not be empty: it would match at start forever without advancing.
    while ((pos = theString.indexOf(theSearch, start)) >= 0)
    {
      result.append(theString.substring(start, pos));
      result.append(theReplace);
      // Continue after the match so replaced text is never searched again.
      start = pos + theSearch.length();
    }
    result.append(theString.substring(start));
    return result.toString();
  }

  protected String getPrefixForInvalidStartChar()
  {
    return _prefixForInvalidStartChar;
  }

}
