/*
 * Unit tests for the static conversions between text and numbers, for string formatting and for
 * bit positions between the two byte orders; each call is checked against a literal, and null is
 * the expected result wherever the input cannot be read.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.utils.IntelMotorolaConverter;
import vellavex.commonresources.utils.StringFormatUtils;
import vellavex.commonresources.utils.TypeConversionUtil;
import vellavex.commonresources.utils.ValueConversionUtil;

class ConversionTest {

	@Test
	void typeConversionParsesTextWithCommas() {
		// A comma is accepted as the decimal separator when reading a double.
		assertEquals(1.5, TypeConversionUtil.convertToDouble("1,5"));
		assertEquals(2.5f, TypeConversionUtil.convertToFloat(2.5));
		assertEquals(12L, TypeConversionUtil.convertToLong(Integer.valueOf(12)));
		assertEquals(7, TypeConversionUtil.convertToInteger("7"));
		// Integer conversion refuses "1,0" instead of reading it as 1 or 10.
		assertNull(TypeConversionUtil.convertToInteger("1,0"));
		assertNull(TypeConversionUtil.convertToLong("x"));
		assertNull(TypeConversionUtil.convertToDouble(null));
		// Expecting exactly 1.1 rules out a plain widening cast, which would give
		// 1.100000023841858.
		assertEquals(1.1, TypeConversionUtil.floatToDouble(1.1f));
	}

	@Test
	void valueConversionGivesNullForWhatItCannotRead() {
		assertEquals(1.23f, ValueConversionUtil.getFloat("1.23"));
		// NaN is refused, and so is leading whitespace for integers, while booleans are trimmed
		// and read regardless of case.
		assertNull(ValueConversionUtil.getDouble("NaN"));
		assertEquals(-4, ValueConversionUtil.getInteger("-4"));
		assertNull(ValueConversionUtil.getInteger(" 4"));
		assertEquals(Boolean.TRUE, ValueConversionUtil.getBoolean(" True "));
		assertNull(ValueConversionUtil.getBoolean("yes"));
	}

	@Test
	void stringFormats() {
		// The value is scaled by KILO_DIVISOR before rounding to two places, so 1234.5678 prints
		// as 1.23.
		assertEquals("1.23", StringFormatUtils.getRoundedValue(1234.5678, 2, StringFormatUtils.KILO_DIVISOR));
		assertEquals("12.34%", StringFormatUtils.getAsPercentage(0.1234));
		// Decimal 255 becomes ff, padded with zeros to four digits behind the 0x prefix.
		assertEquals("0x00ff", StringFormatUtils.getAsHexadecimalString("255", "0x", null, 4));
		// Hexadecimal 1f is 31 in decimal, padded with zeros to five digits.
		assertEquals("00031", StringFormatUtils.getAsDecimalString("1f", null, null, 5));
		// Text that is not hexadecimal comes back unchanged, without the given prefix and suffix.
		assertEquals("zz", StringFormatUtils.getAsDecimalString("zz", "<", ">", 5));
		assertEquals("ab--", StringFormatUtils.getFixedLengthString(4, "ab", '-', false));
	}

	@Test
	void intelAndMotorolaBitPositionsMapBothWays() {
		IntelMotorolaConverter converter = new IntelMotorolaConverter();
		// Bit 3 with the arguments 10 and 8 maps to Motorola bit 52 and the Intel call maps it
		// back; with false, 10 and 13 form the pair.
		assertEquals(52, converter.getBitPositionForMotorola(3, 10, 8, true));
		assertEquals(3, converter.getBitPositionForIntel(52, 10, 8, true));
		assertEquals(13, converter.getBitPositionForMotorola(10, 4, 8, false));
		assertEquals(10, converter.getBitPositionForIntel(13, 4, 8, false));
		// The backward variants pair the same 52 and 10 when given 3 and 8.
		assertEquals(10, converter.getBitPositionForIntelBackward(52, 3, 8));
		assertEquals(52, converter.getBitPositionForMotorolaBackward(10, 3, 8));
	}

}
