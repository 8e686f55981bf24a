package vellavex.commonresources.utils;

import vellavex.utilities.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * General provider class for regular expressions utility functions.
 **/
public class RegExUtility
{
    /**
     * Removes parts of the sourceString which fit to the given regular expression.
     * 
     * @param sourceString
     *            The string from which parts have to be removed.
     * @param regularExpression
     *            The regular expression to find the parts in the source string which have to be removed.
     * @return The new String and a status object which is OK, if at least one part of the given regular expression was found and removed without error, if the regular expression is invalid
     *         also a error is returned otherwise if there are no found parts a warning is returned.
     */
    public static Pair< String, IStatus > removePartsFromString( String sourceString, String regularExpression )
    {
        // The result starts as the unchanged source with OK status; later steps only overwrite it.
        final Pair< String, IStatus > resultingPair = new Pair< String, IStatus >();
        resultingPair.setValue1( sourceString );
        resultingPair.setValue2( new Status( IStatus.OK, "vellavex.commonresources", "" ) ); //$NON-NLS-1$ //$NON-NLS-2$

        Pattern targetPattern = null;

        // Test whether the given regular expression is correct.
        try
        {
            targetPattern = Pattern.compile( regularExpression );
        }
        catch ( PatternSyntaxException exception )
        {
            // After a syntax error targetPattern stays null. The block below is then skipped and
            // the source comes back unchanged with this ERROR status.
            resultingPair.setValue2( new Status( IStatus.ERROR, "vellavex.commonresources", Messages.getString("RegExUtility.errorInRegEx.text", //$NON-NLS-1$ //$NON-NLS-2$
                                                                                                        exception.getLocalizedMessage() ) ) );
        }

        // An empty expression is also skipped, keeping the source and OK status. Otherwise a valid
        // expression with no match only sets a WARNING status and leaves the text as it is.
        if ( regularExpression.length() > 0 && targetPattern != null )
        {

            // Test whether the regular expression found, at least one fitting part and return an error object if none found.
            if ( targetPattern.matcher( sourceString ).find() )
            {
                // Every match is removed, e.g. "\\d" turns "a1b22" into "ab".
                final Matcher matcher = targetPattern.matcher( sourceString );

                // Execute the search and replace operation(Replace all finds with empty).
                resultingPair.setValue1( matcher.replaceAll( "" ) ); //$NON-NLS-1$
            }
            else
            {
                // the regular expression was correct but no matching parts were found
                resultingPair.setValue2( new Status( IStatus.WARNING, "vellavex.commonresources", Messages.getString("RegExUtility.noMatch.text") ) ); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        return resultingPair;
    }


    /**
     * Converts a wildcard string to a java regular expression. Wildcards are compatible with the dos/windows shell wildcards, meaning: '*' signifies any string '?' signifies any single
     * character
     * 
     * @param wildcard
     *            a string in wildcard format (with '*'s and '?')
     * @return a java regular expression reflecting the wildcard string
     */
    @SuppressWarnings("nls")
    public static Pattern wildcardToRegex( String wildcard )
    {
        StringBuilder builder = new StringBuilder( wildcard.length() );

        for ( char c : wildcard.toCharArray() )
        {
            // '*' becomes ".*" and '?' becomes ".", e.g. "*.TXT" gives ".*\.TXT".
            switch ( c )
            {
                case '*':
                    builder.append( ".*" );
                    break;

                case '?':
                    builder.append( "." );
                    break;

                // escape special regexp-characters
                case '(':
                case ')':
                case '[':
                case ']':
                case '$':
                case '^':
                case '.':
                case '{':
                case '}':
                case '|':
                case '+':
                case '\\':
                    // The backslash makes the character match literally, e.g. "." becomes "\.".
                    builder.append( "\\" ).append( c );
                    break;

                default:
                    builder.append( c );
                    break;
            }
        }

        // Matching ignores case. The pattern is not anchored: matches() tests the whole string,
        // while find() succeeds on any substring.
        return Pattern.compile( builder.toString(), Pattern.CASE_INSENSITIVE );
    }
}
