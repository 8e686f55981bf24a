/*
 * Unit tests for status decorations and the HTML builder. Merging decorations joins their texts
 * and keeps the most severe status, and plain text merged into HTML lands inside its body. The
 * HTML results are compared after flat has removed line breaks and the indentation around them, so
 * only tags and text are checked.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.jdom.Document;
import org.junit.jupiter.api.Test;

import vellavex.commonresources.utils.DecorationInfo;
import vellavex.commonresources.utils.DecorationInfoFactory;
import vellavex.commonresources.utils.HtmlBuilder;
import vellavex.commonresources.utils.HtmlCellInfo;
import vellavex.commonresources.utils.StringDecorationInfo;

class DecorationTest {

	/**
	 * Removes each line break together with the whitespace on either side of it, so pretty-printed
	 * HTML compares as one line; whitespace within a line stays.
	 */
	private static String flat(String html) {
		return html.replaceAll("\\s*(\r?\n)\\s*", "");
	}

	@Test
	void mergeKeepsBothValuesAndTheHigherSeverity() {
		DecorationInfo info = DecorationInfoFactory.getDecorationInfoOK("first");
		// A decoration made as OK carries INFO severity, not OK.
		assertEquals(IStatus.INFO, info.getSeverity());
		info.merge(DecorationInfoFactory.getDecorationInfoError("second"));
		info.merge(DecorationInfoFactory.getDecorationInfoWarning("third"));

		String nl = System.lineSeparator();
		// Each merged text follows after one blank line, built from the platform line separator.
		assertEquals("first" + nl + nl + "second" + nl + nl + "third", info.getValue());
		// ERROR outranks the WARNING merged after it, so the severity is the highest seen, not the
		// last.
		assertEquals(IStatus.ERROR, info.getSeverity());
	}

	@Test
	void htmlInfoMergesPlainTextIntoItsBody() {
		DecorationInfo info = DecorationInfoFactory.getHTMLDecorationInfo("<html><body><p>first</p></body></html>", IStatus.WARNING);
		info.merge(new StringDecorationInfo("second"));

		// Plain text merged into HTML is appended inside the body after a br element.
		assertEquals("<html><body><p>first</p><br />second</body></html>", flat(info.getValue()));
		assertEquals(IStatus.WARNING, info.getSeverity());
	}

	@Test
	void tableWithCellInfos() {
		// HtmlCellInfo gives the cell a colspan of 2 and, with true, wraps its text in b; a
		// non-string cell such as 3 is printed as its value.
		String html = new HtmlBuilder().build(List.of(List.of("a", new HtmlCellInfo("b", 2, true)), List.of(3)));
		assertEquals("<html><head /><body><table><div><tr><td>a</td><td colspan=\"2\"><b>b</b></td></tr></div>"
			+ "<div><tr><td>3</td></tr></div></table></body></html>", flat(html));
	}

	@Test
	void bodyTextAndMergeOfTwoBodies() {
		Document first = new HtmlBuilder().buildDocument("<p>one</p>");
		Document second = new HtmlBuilder().buildDocument("two < three");
		String merged = HtmlBuilder.merge(first, second);

		// Text given to buildDocument goes in raw, so its < stays unescaped in the merged result.
		assertEquals("<html><head /><body><p>one</p><br />two < three</body></html>", flat(merged));
		// A document built from null still merges, with the other body's content coming through.
		assertTrue(HtmlBuilder.merge(new HtmlBuilder().buildDocument(null), HtmlBuilder.parseFromStringSafe("<html><body>x</body></html>"))
			.contains("<body>x</body>"));
	}

	@Test
	void cellsAfterRawBodyTextAreEscapedAgain() {
		HtmlBuilder builder = new HtmlBuilder();
		// Body text set here is kept by the later build call, which puts the table after it.
		builder.buildString("two < three");

		// Cell text is escaped even though the body text before it was not: a < b becomes a &lt;
		// b.
		assertEquals("<html><head /><body>two < three<table><div><tr><td>a &lt; b</td></tr></div></table></body></html>",
			flat(builder.build(List.of(List.of("a < b")))));
	}

}
