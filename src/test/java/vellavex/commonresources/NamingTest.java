/*
 * Tests colour lookup by name, by style text and by RGB value, and the turning of arbitrary text
 * into C identifiers, including numbered fallback names.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.utils.AnsiNamer;
import vellavex.commonresources.utils.HTMLColor;

class NamingTest {

	@Test
	void htmlColorByNameRgbAndHex() {
		assertEquals(HTMLColor.Red, HTMLColor.getByName("red"));
		assertEquals(HTMLColor.Violet_Red, HTMLColor.getByName("VIOLET RED"));
		// A CSS colour declaration is matched through its hex value.
		assertEquals(HTMLColor.Red, HTMLColor.getByName("color:#ff0000;"));
		assertEquals(HTMLColor.Black, HTMLColor.getByRgb(0));
		assertEquals("Red", HTMLColor.getNameByRgb(16711680));
		// An RGB value with no named colour comes back as hex without leading zeros: 255 gives
		// #ff.
		assertEquals("#ff", HTMLColor.getNameByRgb(255));
		// A hex value that matches no named colour gives null.
		assertNull(HTMLColor.getByName("#000001"));
	}

	@Test
	void ansiNamesAreCIdentifiers() {
		AnsiNamer namer = new AnsiNamer();
		// Characters not allowed in an identifier are replaced: "a b>-c" becomes a_bgr_c.
		assertEquals("a_bgr_c", namer.createAnsiName("a b>-c"));
		// With the third argument true the minus is kept, and with false as the second argument
		// the dot is dropped.
		assertEquals("a-b", namer.createAnsiName("a-b", false, true));
		assertEquals("ab", namer.createAnsiName("a.b", false));
		// While is suffixed with _1.
		assertEquals("While_1", namer.createAnsiName("While"));
		// A leading digit gets _n in front, so the name never starts with a digit.
		assertEquals("_n3d", namer.createAnsiName("3d"));
		// The literal backslash and n pair is written as _lf_.
		assertEquals("x_lf_y", namer.createAnsiName("x\\ny"));
	}

	@Test
	void mostlyUnusableNamesGetNumberedFallbacksKeptPerName() {
		AnsiNamer namer = new AnsiNamer();
		// Names with too few usable characters get name_ and a counter; the same input gets its
		// earlier number back, so the numbers are kept per namer instance.
		assertEquals("name_1", namer.createAnsiName("ä.ö.ü#"));
		assertEquals("name_2", namer.createAnsiName("§$%&"));
		assertEquals("name_1", namer.createAnsiName("ä.ö.ü#"));
	}

}
