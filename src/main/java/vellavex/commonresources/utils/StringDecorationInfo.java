/*
 * A plain-text decoration built from a string, with a static factory equivalent to the
 * constructor.
 */
package vellavex.commonresources.utils;

public class StringDecorationInfo
    extends AbstractDecorationInfo
{
    public StringDecorationInfo(String value)
    {
        super(value);
    }

    
    public static StringDecorationInfo build(String value)
    {
        return new StringDecorationInfo(value);
    }
}
