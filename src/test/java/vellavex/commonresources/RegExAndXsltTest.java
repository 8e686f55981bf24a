/*
 * Tests removing regex matches with a status that explains the outcome, turning wildcards into
 * patterns, and XSLT conversion of files. The XSLT tests share a stylesheet that wraps the text of
 * the root a in b, and check which file ends up with the result: the original or its .xsltmp
 * sibling.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vellavex.commonresources.utils.RegExUtility;
import vellavex.commonresources.utils.XslTransformationUtil;
import vellavex.utilities.Pair;

class RegExAndXsltTest {

	/**
	 * Matches the root element a and writes its text inside b without an XML declaration, so the
	 * result trims to one element.
	 */
	private static final String XSL = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
		+ "<xsl:output method=\"xml\" omit-xml-declaration=\"yes\"/>"
		+ "<xsl:template match=\"/a\"><b><xsl:value-of select=\".\"/></b></xsl:template></xsl:stylesheet>";

	@TempDir
	Path _dir;

	@Test
	void removePartsByRegexWithItsStatus() {
		// Each digit is removed and the status is OK.
		Pair<String, IStatus> removed = RegExUtility.removePartsFromString("a1b22", "\\d");
		assertEquals("ab", removed.getValue1());
		assertTrue(removed.getValue2().isOK());

		Pair<String, IStatus> noMatch = RegExUtility.removePartsFromString("abc", "\\d");
		assertEquals("abc", noMatch.getValue1());
		// With no match the text stays as it is and the status is a WARNING.
		assertEquals(IStatus.WARNING, noMatch.getValue2().getSeverity());
		assertEquals("The regular expression matches no part of the text.", noMatch.getValue2().getMessage());

		// A pattern that cannot be parsed leaves the text unchanged and gives an ERROR with a
		// fixed message prefix.
		Pair<String, IStatus> invalid = RegExUtility.removePartsFromString("a(b", "(");
		assertEquals("a(b", invalid.getValue1());
		assertEquals(IStatus.ERROR, invalid.getValue2().getSeverity());
		assertTrue(invalid.getValue2().getMessage().startsWith("The regular expression is invalid: "));
	}

	@Test
	void wildcardToRegex() {
		// Matching ignores case, and the dot is literal, so an underscore does not match it.
		assertTrue(RegExUtility.wildcardToRegex("*.TXT").matcher("notes.txt").matches());
		assertFalse(RegExUtility.wildcardToRegex("*.TXT").matcher("notes_txt").matches());
		// ? stands for one character, while parentheses and plus signs match themselves.
		assertTrue(RegExUtility.wildcardToRegex("a?c(1)").matcher("abc(1)").matches());
		assertTrue(RegExUtility.wildcardToRegex("c++.txt").matcher("c++.txt").matches());
	}

	@Test
	void convertOnImportWritesTheTemporarySibling() throws Exception {
		Path xml = Files.writeString(_dir.resolve("in.xml"), "<a>text</a>");
		Path xsl = Files.writeString(_dir.resolve("t.xsl"), XSL);

		// Import writes the result next to the input as its name plus .xsltmp and leaves the input
		// unchanged.
		File converted = XslTransformationUtil.convertOnImportByXslt(xml.toFile(), xsl.toFile());
		assertEquals(xml + ".xsltmp", converted.getPath());
		assertEquals("<b>text</b>", Files.readString(converted.toPath()).trim());
		assertEquals("<a>text</a>", Files.readString(xml));
	}

	@Test
	void convertOnExportLeavesTheOutputInTheOriginalFile() throws Exception {
		Path xml = Files.writeString(_dir.resolve("out.xml"), "<a>text</a>");
		Path xsl = Files.writeString(_dir.resolve("t.xsl"), XSL);

		// Export goes the other way round: the file gets the output and the .xsltmp sibling keeps
		// its former content.
		assertTrue(XslTransformationUtil.convertOnExportByXslt(xml.toFile(), xsl.toFile()));
		assertEquals("<b>text</b>", Files.readString(xml).trim());
		assertEquals("<a>text</a>", Files.readString(_dir.resolve("out.xml.xsltmp")));

		Files.writeString(xml, "<a>again</a>");
		// This overload takes the stylesheet as a URL; with true no .xsltmp remains afterwards.
		assertTrue(XslTransformationUtil.convertOnExportByXslt(xml.toFile(), xsl.toUri().toURL(), true));
		assertEquals("<b>again</b>", Files.readString(xml).trim());
		assertFalse(Files.exists(_dir.resolve("out.xml.xsltmp")));
	}

	@Test
	void aBrokenStylesheetGivesNoResult() throws Exception {
		Path xml = Files.writeString(_dir.resolve("in.xml"), "<a>text</a>");
		Path xsl = Files.writeString(_dir.resolve("bad.xsl"), "<xsl:stylesheet");

		// A stylesheet that cannot be parsed gives null instead of a file, and a missing input
		// file gives false.
		assertNull(XslTransformationUtil.convertOnImportByXslt(xml.toFile(), xsl.toFile()));
		assertFalse(XslTransformationUtil.convertByXslt(_dir.resolve("missing.xml").toFile(), _dir.resolve("x.xml").toFile(), xsl.toFile()));
	}

}
