package vellavex.commonresources.utils;

import java.text.DecimalFormat;

/**
 * Number formatting helpers. A comma decimal separator from the default locale is turned into '.'.
 */
public class StringFormatUtils
{
    /** if used, value will not be changed */
    public static final int ONE_DIVISOR = 1;

    /** if used, value will be devided by 1000 (e.g. to visualize in kilobyte) */
    public static final int KILO_DIVISOR = 1000;


    /**
     * Returns a String representing the provided Value devided by the provided divisor and rounded.
     * 
     * @param valueToRound
     *            The raw value as double.
     * @param numberOfDecimals
     *            The number of decimals that will be visible in the returned string.
     * @param divisor
     *            A divisor, only one of the available divisors in this class expected; if not use a devisor of 1L otherwise
     * @return The string (<b>NOT</b> to be used with en DecimalFormat, because those remove the separator)
     */
    public static String getRoundedValue( final double valueToRound, final int numberOfDecimals, final int divisor )
    {
        // TODO: remove the devisor from this method - it has no place there as the user
        // first needs to decide if he wants to round it 
        
        double valueToFormat = 0;
        // A zero divisor leaves the value at 0, so the result is "0.00…" rather than "Infinity" or
        // "NaN".
        if ( divisor != 0 )
        {
            valueToFormat = valueToRound / divisor;
        }

        // Pattern "0." followed by N zeros: N = 2 gives "0.00", so 1234.5678 with divisor 1000
        // gives "1.23". N = 0 gives "0", since a bare "0." would always show the separator.
        StringBuffer formatString = new StringBuffer(numberOfDecimals > 0 ? "0." : "0");
        for (int i = 0; i < numberOfDecimals; i++)
        {
            formatString.append("0");
        }
        
        // DecimalFormat rounds half-even by default, so 0.125 with 2 decimals gives "0.12".
        DecimalFormat df = new DecimalFormat( formatString.toString() );
        String formattedString = df.format( valueToFormat ); // e.g. 123,4567890
        // The pattern has no grouping, so any comma can only be the decimal separator.
        formattedString = formattedString.replaceAll( ",", "." ); // e.g. 123.4567

        return formattedString;
    }
    

    /**
     * Provides a String representation of a double value representing a percentage.
     * 
     * @param value
     *            The value to present in percent
     * @return The double value as percentage String to which a "%" was appended
     */
    public static String getAsPercentage( final double value )
    {
        // The percent pattern multiplies by 100: 0.1234 gives "12.34%".
        DecimalFormat df = new DecimalFormat( "0.00%" ); //$NON-NLS-1$
        String formattedString = df.format( value ); // e.g. 12,34%
        // replace any occurance of "," with "."
        formattedString = formattedString.replaceAll( ",", "." ); // e.g. 12.34% //$NON-NLS-1$ //$NON-NLS-2$
        return formattedString;
    }
    
    
    /**
     * Provides a String representation of a double value representing a percentage. 
     * 
     * @param value The value to present in percent 
     * @return The double value as percentage String without any further information
     */
    public static String getAsPercentageValue(final double value)
    {
        String formattedString = getAsPercentage(value);
        // Only the sign is removed: 0.1234 gives "12.34".
        formattedString = formattedString.replaceAll("%", ""); //$NON-NLS-1$ //$NON-NLS-2$
        
        return formattedString;
    }
    
    
    /**
     * Provides a String representation of a Decimal String representing a HexaDecimal String. 
     * 
     * @param decimalString Decimal String representing a HexaDecimal String 
     * @param prefixToAppend A statement which will be added in front of the resulting String 
     * @param postfixToAppend A statement which will be added after of the resulting String 
     * @param fixedHexValueLength Length of the fixed length HexaDecimal String representing the Decimal input String 
     * @return <b>Success</b> A String representing the HexaDecimal presentation of the input Decimal String<br>
     *         <b>Error</b> The unchanged inputString if not a Decimal String was provided
     */
    public static String getAsHexadecimalString(String decimalString, String prefixToAppend, String postfixToAppend, int fixedHexValueLength)
    {
        try
        {
            Integer decimalStringInt = Integer.parseInt(decimalString);
            // Output is lowercase. Negative numbers come out in two's complement, e.g. "-1" gives
            // "ffffffff".
            String hexString = Integer.toHexString(decimalStringInt);
            // Pads with leading zeros, e.g. 255 with length 4 gives "00ff". Longer values are
            // never cut.
            hexString = getFixedLengthString(fixedHexValueLength, hexString, '0', true);
            hexString = getStringWithPreAndPostFix(prefixToAppend, postfixToAppend, hexString);
            
            return hexString;
        }
        catch (NumberFormatException e)
        {
            // On a parse failure the input comes back unchanged, with no prefix or postfix.
            return decimalString;
        }
    }
    
    
    /**
     * Provides a String representation of a Decimal String representing a HexaDecimal String. 
     * 
     * @param hexaDecimalString HexaDecimal String 
     * @param prefixToAppend A statement which will be added in front of the resulting String 
     * @param postfixToAppend A statement which will be added after of the resulting String 
     * @param fixedHexValueLength Length of the fixed length Decimal String result representing the HexaDecimal input String 
     * @return <b>Success</b> A String representing the Decimal presentation of the input HexaDecimal String<br>
     *         <b>Error</b> The unchanged inputString if not a HexaDecimal String was provided
     */
    public static String getAsDecimalString(String hexaDecimalString, String prefixToAppend, String postfixToAppend, int fixedHexValueLength)
    {
        try
        {
            // hex2decimal accepts no sign or "0x" prefix. From "80000000" upward the int wraps
            // negative, e.g. "FFFFFFFF" gives "-1".
            String decimalString = Integer.toString(hex2decimal(hexaDecimalString));
            // The length parameter pads the decimal result here, e.g. "ff" with length 5 gives
            // "00255".
            decimalString = getFixedLengthString(fixedHexValueLength, decimalString, '0', true);
            decimalString = getStringWithPreAndPostFix(prefixToAppend, postfixToAppend, decimalString);
            
            return decimalString;
        }
        catch (NumberFormatException e)
        {
            return hexaDecimalString;
        }
    }

    
    /**
     * If the string is shorter than the fixedLength value, the rest of the strings is filled up with the given filling character 
     * 
     * @param fixedLength The fixed allowed length of the string 
     * @param string The string which will be extended if shorter than 'fixedLength'
     * @param fillCharacter A character which let up the string to 'fixedLength' characters length 
     * @param fillLeadingCharacters If set to true the front part of 'string' will be filled up; otherwise the ending
     * @return A string which has at least 'fixedLength' length
     */
    public static String getFixedLengthString(final int fixedLength, final String string, final char fillCharacter, final boolean fillLeadingCharacters)
    {
        String retVal = string;
        // Never truncates: strings already at or above fixedLength, or a length of zero or less,
        // come back unchanged. A null string throws NullPointerException.
        while (retVal.length() < fixedLength)
        {
            if (fillLeadingCharacters)
            {
                retVal = fillCharacter + retVal;
                
                continue;
            }
            
            retVal = retVal + fillCharacter;
        }
        
        return retVal;
    }
    
    
    /**
     * Appends a prefix and a postfix to a String 
     * 
     * @param prefixToAppend Prefix to append before the given string 
     * @param postfixToAppend Postfix to append after the given string 
     * @param string String to which further String will be appended
     * @return Appended string
     */
    public static String getStringWithPreAndPostFix(final String prefixToAppend, final String postfixToAppend, final String string)
    {
        String retVal = string;
        
        // A null prefix or postfix is skipped rather than printed as "null".
        if (prefixToAppend != null)
        {
            retVal = prefixToAppend + retVal;
        }
        
        if (postfixToAppend != null)
        {
            retVal = retVal + postfixToAppend;
        }
        
        return retVal;
    }
    
    
    // ----------------------------------------------------------
    // PRIVATE AREA
    // ----------------------------------------------------------
    /**
     * Returns the HexString as an integer.
     * 
     * @param s The hexadecimal string, case insensitive
     * @return The integer value of the hexadecimal string
     * @throws NumberFormatException if the string contains a non hexadecimal character
     */
    @SuppressWarnings("nls")
    private static int hex2decimal(String s)
    {
        // A character's index in this string is its digit value, e.g. 'C' is 12.
        String digits = "0123456789ABCDEF";
        String upperCaseString = s.toUpperCase();

        int val = 0;
        for (int i = 0; i < upperCaseString.length(); i++)
        {
            char c = upperCaseString.charAt(i);
            int d = digits.indexOf(c);
            // Any non-hex character, including a sign, a space or an "x", throws. An empty string
            // yields 0.
            if (d < 0)
            {
                throw new NumberFormatException("not a hexadecimal string: " + s);
            }
            // Example: "1F" gives 1 * 16 + 15 = 31.
            val = 16 * val + d;
        }
        return val;
    }
}
