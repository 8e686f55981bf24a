/*
 * Combines two decoration values into one HTML string. The first value is always parsed as HTML.
 * The second is parsed only when it reports HTML, otherwise HtmlBuilder wraps its plain text into
 * a document. HtmlBuilder then merges both documents.
 */
package vellavex.commonresources.utils;

import org.jdom.Document;

public class HtmlMerger
{
    public static String merge(IDecorationInfo htmlDecorationInfo, IDecorationInfo value2)
    {
        String value = htmlDecorationInfo.getValue();
        Document document1 = HtmlBuilder.parseFromStringSafe(value);
        
        Document document2 = null;
        if (value2.isValueHTML())
        {
            document2 = HtmlBuilder.parseFromStringSafe(value2.getValue());
        }
        else
        {
            HtmlBuilder builder = new HtmlBuilder();
            document2 = builder.buildDocument(value2.getValue());
        }

        return HtmlBuilder.merge(document1, document2);
    }
}
