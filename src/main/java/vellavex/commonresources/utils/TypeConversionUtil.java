package vellavex.commonresources.utils;

import vellavex.utilities.collections.Ref;
import vellavex.utilities.math.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Manual class for all basic conversions between primitive wrappers e.g. for generic base operations.
 */
public class TypeConversionUtil
{
    /**
     * Replaces the punctuation's with dots.
     * 
     * @param value
     *            The {@link String} value for which in the contents punctuation's have to be replaced.
     */
    private static String replacePunctuation( final String value )
    {
        // Every comma becomes a dot: "1,5" gives "1.5", but "1,234.5" gives "1.234.5".
        return value.replaceAll( ",", "." );
    }


    /**
     * Converts a float.
     * 
     * @param value
     *            value converted to float
     * @return float value, or <code>null</code> if {@link Float#parseFloat(String)} fails
     */
    public static Float convertToFloat( final Object value )
    {
        // if its already a float
        if ( value instanceof Float )
        {
            return (Float) value;
        }

        Ref< Float > ref = new Ref<Float>();

        // test if object is null
        if ( value == null )
        {
            return null;
        }

        // Other types are parsed from their toString form, e.g. Double 1.5 becomes "1.5" and then
        // 1.5f.
        String stringValue = replacePunctuation(value.toString());
        boolean tryParseFloat = NumberUtils.tryParseFloat( stringValue, ref );
        if ( tryParseFloat )
        {
            return ref.getValue();
        }

        return null;
    }


    /**
     * Converts a double.
     * 
     * @param value
     *            value converted to double
     * @return double value, or <code>null</code> if {@link Double#parseDouble(String)} fails
     */
    public static Double convertToDouble( final Object value )
    {
        // if its already a double
        if ( value instanceof Double )
        {
            return (Double) value;
        }

        Ref< Double > ref = new Ref<Double>();

        // test if object is null
        if ( value == null )
        {
            return null;
        }

        // Same order as for float: a Double is returned directly, null gives null, everything else
        // is parsed from its text.
        String stringValue = replacePunctuation(value.toString());
        boolean tryParseDouble = NumberUtils.tryParseDouble( stringValue, ref );
        if ( tryParseDouble )
        {
            return ref.getValue();
        }

        return null;
    }


    /**
     * Converts an object to a long.
     * 
     * @param value
     *            value converted to long
     * @return <code>null</code> if long can't be parsed from the objects string value
     */
    public static Long convertToLong( final Object value )
    {
        // if its already a long
        if ( value instanceof Long )
        {
            return (Long) value;
        }

        // test if object is null
        if ( value == null )
        {
            return null;
        }

        // Any other value goes through its text, so commas become dots before parsing.
        return convertToLong(value.toString());
    }


    /**
     * Converts a string to a long.
     * 
     * @param value
     *            value converted to long
     * @return <code>null</code> if long can't be parsed from the objects string value
     */
    public static Long convertToLong( final String value )
    {

        Ref< Long > ref = new Ref<Long>();
        // A null string reaches replacePunctuation and throws NullPointerException.
        String stringValue = replacePunctuation(value);
        boolean tryParseLong = NumberUtils.tryParseLong( stringValue, ref );
        if ( tryParseLong )
        {
            return ref.getValue();
        }
        return null;
    }


    /**
     * Converts an object to an integer.
     * 
     * @param value
     *            value converted to int
     * @return <code>null</code> if int can't be parsed from the objects string value
     */
    public static Integer convertToInteger( final Object value )
    {
        // if its already an integer
        if ( value instanceof Integer )
        {
            return (Integer) value;
        }

        // test if object is null
        if ( value == null )
        {
            return null;
        }

        return convertToInteger(value.toString());
    }


    /**
     * Converts a string to an integer.
     * 
     * @param valueAsString
     *            value converted to int
     * @return <code>null</code> if int can't be parsed from the objects string value
     */
    public static Integer convertToInteger( final String valueAsString )
    {
        Ref< Integer > ref = new Ref<Integer>();
        // Commas are not replaced here, unlike the long, float and double conversions, so "1,0" is
        // passed on as it is.
        boolean tryParseInt = NumberUtils.tryParseInt( valueAsString, ref );
        if ( tryParseInt )
        {
            return ref.getValue();
        }
        return null;
    }

    /**
     * Converts a float to a double, rounding to the decimal precision of the float to avoid artifacts like
     * 1.100000023841858 for 1.1f.
     * 
     * @param floatValue
     *            the float to convert
     * @return the converted float
     */
    public static double floatToDouble(float floatValue)
    {
        // number of significant decimal digits kept from the float value
        int scale = 7;
        
        // number of digits before the decimal point, 0 for absolute values below 1
        int integerPlacesCount = (int)(Math.abs(floatValue) < 1.0f ? 0 : Math.log10(Math.abs(floatValue)) + 1);

        // create BigDecimal from the float value
        BigDecimal bigDecimal = BigDecimal.valueOf(floatValue);
        
        // round to the remaining decimal places within the precision of the float value
        bigDecimal = bigDecimal.setScale(Math.max(0, scale - integerPlacesCount), RoundingMode.HALF_UP);

        // Example: 1.1f widens to 1.100000023841858. It has one integer digit, so the scale is 6
        // and the result is 1.1. From 1,000,000 upward the scale is 0 and the value is rounded to
        // a whole number. NaN and infinities make BigDecimal.valueOf throw NumberFormatException.
        return bigDecimal.doubleValue();
    }
}
