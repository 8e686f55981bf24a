/*
 * Assembles an HTML page as a JDOM document and serializes it to text. The constructor creates an
 * html element holding head and body, kept in the public _doc and _body fields. buildTableDocument
 * adds a table built from nested collections, and buildDocument(String) adds parsed markup or raw
 * text. Both append to _body, so repeated calls on one builder accumulate content. getString
 * pretty-prints the root element, merge moves one document's body content into another's, and
 * parseFromStringSafe parses text as XML with an empty skeleton page as the fallback.
 */
package vellavex.commonresources.utils;

import vellavex.log.Log;
import vellavex.utilities.Convert;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.ProcessingInstruction;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class HtmlBuilder
{
    private static final String TAG_HTML = "html";
    protected static final String TAG_STYLE = "style";
    private static final String TAG_HEAD = "head";
    private static final String TAG_BODY = "body";
    private static final String TAG_BOLD = "b";
    private static final String TAG_TABLE = "table";
    private static final String TAG_DIV = "div";
    private static final String TAG_TABLE_ROW = "tr";
    private static final String TAG_TABLE_ROW_DATA = "td";
    private static final String TAG_TABLE_ROW_COLSPAN = "colspan";
    private static final String TAG_BREAK = "br";

    public org.jdom.Document _doc = new org.jdom.Document();
    public org.jdom.Element _body;

    /**
     * createHeadElement and createBodyElement are overridable hooks called from the constructor,
     * so a subclass override runs before that subclass's own field initializers.
     */
    public HtmlBuilder()
    {
        org.jdom.Element html = new org.jdom.Element(TAG_HTML);

        org.jdom.Element head = createHeadElement();
        html.addContent(head);

        _body = createBodyElement();
        html.addContent(_body);

        _doc.setRootElement(html);
    }

    protected org.jdom.Element createHeadElement()
    {
        return new org.jdom.Element(TAG_HEAD);
    }

    protected org.jdom.Element createBodyElement()
    {
        return new org.jdom.Element(TAG_BODY);
    }

    /**
     * Passing null adds no table, so on a fresh builder this serializes just the empty head and
     * body.
     */
    public String build()
    {
        return build(null);
    }

    /**
     * Never returns null. Null text, or text that is not well-formed XML, yields a new skeleton
     * document from a fresh builder, and a parse failure is logged as well.
     */
    public static org.jdom.Document parseFromStringSafe(String xmlString)
    {
        org.jdom.Document document;

        if (xmlString == null)
        {
            HtmlBuilder htmlBuilder = new HtmlBuilder();
            document = htmlBuilder.buildDocument();
        }
        else
        {
            document = parseFromString(xmlString);
            if (document == null)
            {
                HtmlBuilder htmlBuilder = new HtmlBuilder();
                document = htmlBuilder.buildDocument();
            }
        }
        return document;
    }

    private static org.jdom.Document parseFromString(String xmlString)
    {
        return parseFromString(xmlString, true);
    }

    /**
     * Returns null on any parse or read failure. logException decides whether that failure is
     * logged; callers that are only probing for markup pass false.
     */
    private static org.jdom.Document parseFromString(String xmlString, boolean logException)
    {
        org.jdom.Document document = null;

        try
        {
            SAXBuilder builder = new SAXBuilder();
            // Do not resolve external entities from the parsed content
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            document = builder.build(new StringReader(xmlString));
        }
        catch (JDOMException | IOException e)
        {
            if (logException)
            {
                Log.logException("", e);
            }
        }
        return document;
    }

    public String build(Collection<Collection<?>> array)
    {
        return getString(buildTableDocument(array));
    }

    /**
     * Outputs only the root element, so no XML declaration is written. PRESERVE keeps text
     * whitespace as given. Not ignoring TrAX escaping PIs makes the outputter act on the
     * disable/enable pair added by setStringValue, so the text between them is written unescaped.
     */
    private static String getString(final Document doc)
    {
        org.jdom.output.Format prettyFormat = org.jdom.output.Format.getPrettyFormat();
        prettyFormat.setTextMode(Format.TextMode.PRESERVE);
        prettyFormat.setIgnoreTrAXEscapingPIs(false);
        XMLOutputter xmlOutputter = new XMLOutputter(prettyFormat);
        org.jdom.Element rootElement = doc.getRootElement();
        return xmlOutputter.outputString(rootElement);
    }

    private org.jdom.Document buildDocument()
    {
        return buildTableDocument(null);
    }

    public String buildString(final String bodyContent)
    {
        org.jdom.Document document = buildDocument(bodyContent);
        return getString(document);
    }

    /**
     * Null content leaves the body as it is; the same _doc field is returned on every call.
     */
    public org.jdom.Document buildDocument(final String bodyContent)
    {
        if (bodyContent != null)
        {
            setStringValue(_body, bodyContent);
        }
        return _doc;
    }

    /**
     * Text that parses as XML, e.g. '<p>hi</p>', is added as its root element. Text without a
     * single root, such as plain 'hello' or 'a < b', fails to parse and takes the raw path.
     */
    private void setStringValue(Element body, final String possibleHtmlValue)
    {
        Document document = parseFromString(possibleHtmlValue, false);
        if (document != null)
        {
            final org.jdom.Element rootElement = document.getRootElement();
            // detach removes the element from the parsed document first, because JDOM refuses to
            // add an element that still has a parent.
            body.addContent(rootElement.detach());
        }
        else
        {
            // Turns off output escaping, so the raw string is written as given, markup included,
            // and turns it on again after it.
            final ProcessingInstruction disableEscaping = new ProcessingInstruction("javax.xml.transform.disable-output-escaping", "");
            body.addContent(disableEscaping);

            body.addContent(possibleHtmlValue);

            final ProcessingInstruction enableEscaping = new ProcessingInstruction("javax.xml.transform.enable-output-escaping", "");
            body.addContent(enableEscaping);
        }
    }

    /**
     * Null adds nothing; otherwise one more table is appended to _body on every call.
     */
    public org.jdom.Document buildTableDocument(final Collection<Collection<?>> array)
    {
        if (array != null)
        {
            buildTable(array, _body);
        }
        return _doc;
    }

    /**
     * Nests table > div > tr > td, with one div per row. A String cell becomes escaped text. An
     * HtmlCellInfo cell becomes text, optionally wrapped in b, with an optional colspan. A null
     * cell leaves an empty td, and any other object uses toString.
     */
    private void buildTable(final Collection<Collection<?>> array, org.jdom.Element parent)
    {
        org.jdom.Element table = new org.jdom.Element(TAG_TABLE);

        for (Collection<?> row : array)
        {
            org.jdom.Element div = new org.jdom.Element(TAG_DIV);
            org.jdom.Element tr = new org.jdom.Element(TAG_TABLE_ROW);

            for (Object value : row)
            {
                org.jdom.Element td = new org.jdom.Element(TAG_TABLE_ROW_DATA);

                if (value instanceof String)
                {
                    td.setText((String) value);
                }
                else if (value instanceof HtmlCellInfo)
                {
                    HtmlCellInfo cellInfo = (HtmlCellInfo) value;

                    Element elementForText = td;
                    if (cellInfo.isBold())
                    {
                        Element bold = new Element(TAG_BOLD);
                        td.addContent(bold);

                        elementForText = bold;
                    }

                    elementForText.setText(cellInfo.getValue());

                    final int colSpan = cellInfo.getColSpan();
                    // A span of 1 or less writes no attribute, while 3 gives colspan="3".
                    if (colSpan > 1)
                    {
                        td.setAttribute(TAG_TABLE_ROW_COLSPAN, Convert.toString(colSpan));
                    }
                }
                else if (value == null)
                {
                } // Do nothing
                else
                {
                    td.setText(value.toString());
                }
                tr.addContent(td);
            }

            div.addContent(tr);
            table.addContent(div);
        }

        parent.addContent(table);
    }


    /**
     * Changes both inputs: body2's children are moved into document1's body, which leaves
     * document2's body empty. If either document has no body, nothing moves and document1 is
     * serialized as it is.
     */
    public static String merge(final Document document1, final Document document2)
    {
        Element body1 = getElementBody(document1);
        final Element body2 = getElementBody(document2);

        if ((body2 != null) && (body1 != null))
        {
            @SuppressWarnings("unchecked") final List<Element> content1 = body1.getContent();
            // getContent holds every node, text included, so even whitespace in body1 counts as
            // content and adds a br separator before the moved content.
            if (content1 != null && content1.size() > 0)
            {
                final Element br = new Element(TAG_BREAK);
                body1.addContent(br);
            }

            // removeContent detaches the children from body2, which must happen before they can be
            // added under body1.
            @SuppressWarnings("unchecked") final List<Element> content = body2.removeContent();

            body1.addContent(content);
        }
        return getString(document1);
    }

    /**
     * Looks only for a direct child of the root element named body, and returns null when there is
     * none.
     */
    private static Element getElementBody(org.jdom.Document document)
    {
        final Element elementBody;
        final Element rootElement = document.getRootElement();
        if (rootElement != null)
        {
            elementBody = rootElement.getChild(TAG_BODY);
            if (elementBody != null)
            {
                return elementBody;
            }
        }
        return null;
    }
}
