/*
 * Holds one table cell's content with a column span and a bold flag, all set once through chained
 * constructors. The value is stored as any object and only turned into text when read.
 */
package vellavex.commonresources.utils;

public class HtmlCellInfo
{
    private Object _value = "";
    /**
     * Defaults to spanning a single column unless a span is passed in.
     */
    private int _colSpan = 1;
    private boolean _bold = false;
    
    public HtmlCellInfo(Object value)
    {
        _value = value;
    }
    
    public HtmlCellInfo(Object value, boolean bold)
    {
        this(value);
        
        _bold = bold;
    }
    
    public HtmlCellInfo(Object value, int colSpan)
    {
        this(value);
        
        _colSpan = colSpan;
    }
    
    public HtmlCellInfo(Object value, int colSpan, boolean bold)
    {
        this(value, bold);
        
        _colSpan = colSpan;
    }
    
    public String getValue()
    {
        // A null value reads as an empty string; otherwise the object's toString() is used, so an
        // Integer 5 reads as "5".
        if (_value == null)
            return "";
        
        return _value.toString();
    }
    
    public int getColSpan()
    {
        return _colSpan;
    }
    
    public boolean isBold()
    {
        return _bold;
    }
}
