/*
 * A decoration that reports its value as HTML, so merging another decoration into it is handed to
 * HtmlMerger instead of the superclass's merge logic.
 */
package vellavex.commonresources.utils;

public class HtmlDecorationInfo
    extends DecorationInfo
{
    public HtmlDecorationInfo()
    {
        this((String) null);
    }
    
    public HtmlDecorationInfo(String value)
    {
        super(value);
    }
    
    public HtmlDecorationInfo(String value, int statusSeverity)
    {
        super(value, statusSeverity);
    }
    
    @Override
    public boolean isValueHTML()
    {
        return true;
    }

    @Override
    protected String mergeValues(IDecorationInfo value2)
    {
        return HtmlMerger.merge(this, value2);
    }
}
