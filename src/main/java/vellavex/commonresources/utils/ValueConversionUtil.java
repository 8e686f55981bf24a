package vellavex.commonresources.utils;

/**
 * Manual class for all basic conversions between primitive wrappers e.g. for generic base operations.
 * 
 */
public class ValueConversionUtil
{

    /**
     * Converts a String to a float.
     * 
     * @param value The value to convert. Can be <code>null</code>.
     * @return <code>null</code>, if the given String is <code>null</code> or cannot be converted to a float.
     * Example: 1.23 will be returned as 1.23
     */
    public static Float getFloat(String value)
    {
        Float result = null;

        if (value != null)
        {
            try
            {
                // Float.parseFloat trims whitespace and accepts "NaN" and "Infinity". Here these
                // are returned, not turned into null.
                result = new Float(Float.parseFloat(value));
            }
            catch (NumberFormatException e)
            {
                // nothing to do; return 'null'
            }
        }

        return result;
    }

    /**
     * Converts a String to a double.
     * 
     * @param value The value to convert. Can be <code>null</code>.
     * @return <code>null</code>, if the given String is <code>null</code> or cannot be converted to a double.
     * If value is Double.NaN ("NaN", "Infinity", "-Infinity") this function will also return null
     * Example: 1.23 will be returned as 1.23
     */
    public static Double getDouble(String value)
    {
        Double result = null;

        if (value != null)
        {
            try
            {
                result = new Double(Double.parseDouble(value));
                // Double.equals compares bit patterns, so NaN matches here although NaN == NaN is
                // false. NaN and both infinities become null.
                if ((result.equals(Double.NaN) == true) || (result.equals(Double.NEGATIVE_INFINITY) == true)
                    || (result.equals(Double.POSITIVE_INFINITY) == true))
                {
                    result = null;
                }
            }
            catch (NumberFormatException e)
            {
                // nothing to do; return 'null'
            }
        }

        return result;
    }

    /**
     * Converts a String to an Integer.
     * 
     * @param value The value to convert. Can be <code>null</code>.
     * @return <code>null</code>, if the given String is <code>null</code> or cannot be converted into an Integer.
     * Example: "123" will be returned as 123.
     */
    public static Integer getInteger(String value)
    {
        Integer result = null;

        if (value != null)
        {
            try
            {
                // Leading or trailing spaces, and values outside the int range, make parseInt fail
                // and give null.
                result = Integer.parseInt(value);
            }
            catch (NumberFormatException e)
            {
                // nothing to do; return 'null'
            }
        }

        return result;
    }

    /**
     * Converts a String to a Boolean.
     * 
     * @param value The value to convert. Can be <code>null</code>.
     * @return <code>null</code>, if the given String is <code>null</code> or cannot be converted into an Boolean.
     * Example: "true" or "TRUE" will be returned as TRUE,
     *          "false" or "FALSE" will be returned as FALSE.
     */
    public static Boolean getBoolean(String value)
    {
        Boolean result = null;

        if (value != null)
        {
            // Surrounding whitespace is ignored, e.g. " True " gives TRUE. Anything else, such as
            // "yes" or "1", gives null.
            value = value.trim();

            if (value.equalsIgnoreCase(Boolean.TRUE.toString()))
            {
                result = Boolean.TRUE;
            }
            else if (value.equalsIgnoreCase(Boolean.FALSE.toString()))
            {
                result = Boolean.FALSE;
            }
        }

        return result;
    }
}
