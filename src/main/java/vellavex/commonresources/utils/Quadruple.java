package vellavex.commonresources.utils;

import vellavex.utilities.CompositionValueEnum;
import vellavex.utilities.ObjectUtils;

/**
 * A quadruple, values can vary in type
 * 
 * @param <T_1>
 *            Type of the first value
 * @param <T_2>
 *            Type of the second value
 * @param <T_3>
 *            Type of the third value
 * @param <T_4>
 *            Type of the fourth value
 */
@Deprecated
public final class Quadruple< T_1, T_2, T_3, T_4 >
{
    /**
     * All values can change through setters. hashCode depends on all four, so an instance used as
     * a hash key must not change while stored.
     */
    private T_1 _value1;
    private T_2 _value2;
    private T_3 _value3;
    private T_4 _value4;


    /**
     * Creates a new instance without values
     */
    public Quadruple()
    {
        // All four values start null, so isEmpty(ALLVALUES) is true for a new instance.
        this(null, null, null, null);
    }


    /**
     * Creates a new instance with the given values
     * 
     * @param value1
     *            the first value of the quadruple
     * @param value2
     *            the second value of the quadruple
     * @param value3
     *            the third value of the quadruple
     * @param value4
     *            the fourth value of the quadruple
     */
    public Quadruple( final T_1 value1, final T_2 value2, final T_3 value3, final T_4 value4 )
    {
        _value1 = value1;
        _value2 = value2;
        _value3 = value3;
        _value4 = value4;
    }


    /**
     * Returns the value of the first element, type T1
     * 
     * @return the value of the first element, type T1
     */
    public T_1 getValue1()
    {
        return _value1;
    }


    /**
     * Sets the value of the first element
     * 
     * @param value1
     *            new value to set, type T1
     */
    public void setValue1( final T_1 value1 )
    {
        this._value1 = value1;
    }


    /**
     * Returns the value of the second element, type T2
     * 
     * @return the value of the second element, type T2
     */
    public T_2 getValue2()
    {
        return _value2;
    }


    /**
     * Sets the value of the second element
     * 
     * @param value2
     *            new value to set, type T2
     */
    public void setValue2( final T_2 value2 )
    {
        this._value2 = value2;
    }


    /**
     * Returns the value of the third element, type T3
     * 
     * @return the value of the third element, type T3
     */
    public T_3 getValue3()
    {
        return _value3;
    }


    /**
     * Sets the value of the third element
     * 
     * @param value3
     *            new value to set, type T3
     */
    public void setValue3( final T_3 value3 )
    {
        this._value3 = value3;
    }


    /**
     * Returns the value of the fourth element, type T4
     * 
     * @return the value of the fourth element, type T4
     */
    public T_4 getValue4()
    {
        return _value4;
    }


    /**
     * Sets the value of the fourth element
     * 
     * @param value4
     *            new value to set, type T4
     */
    public void setValue4( final T_4 value4 )
    {
        this._value4 = value4;
    }


    /**
     * Returns <code>true</code> if the values selected by <code>values2Check</code> are <code>null</code>: all values,
     * at least one value or a specific value.
     * 
     * @param values2Check
     *            test against all values or at least one of the values or a specific value
     * @return if the selected values are empty
     */
    public boolean isEmpty( final CompositionValueEnum values2Check )
    {
        // Stays false for any selector not handled below.
        boolean result = false;

        switch (values2Check)
        {
            case ALLVALUES:
                // True only if every value is null.
                result = ( ( getValue1() == null ) && ( getValue2() == null ) && ( getValue3() == null ) && ( getValue4() == null ) );
                break;

            case ANYVALUE:
                // True as soon as one value is null, so a partly filled quadruple counts as empty
                // here.
                result = ( ( getValue1() == null ) || ( getValue2() == null ) || ( getValue3() == null ) || ( getValue4() == null ) );
                break;

            case VALUE1:
                result = ( getValue1() == null );
                break;

            case VALUE2:
                result = ( getValue2() == null );
                break;

            case VALUE3:
                result = ( getValue3() == null );
                break;

            case VALUE4:
                result = ( getValue4() == null );
                break;

            // Any other enum constant reports false.
            default:
                break;
        }

        return result;
    }


    /**
     * Returns <code>true</code> if this {@code Quadruple} has the same values as the passed in
     * {@code Quadruple} instance, otherwise {@code false}.
     * 
     * @return <code>true</code> if this {@code Quadruple} has the same values as the passed in
     *         {@code Quadruple} instance, otherwise {@code false}.
     */
    @Override
    public boolean equals( final Object obj )
    {
        // instanceof is false for null and the class is final, so only another Quadruple can
        // match. Type arguments are not compared, only values.
        if ( ( obj != null ) && ( obj instanceof Quadruple< ?, ?, ?, ? > ) )
        {
            final Quadruple< ?, ?, ?, ? > quadruple = (Quadruple< ?, ?, ?, ? >)obj;

            // Values are compared pairwise by position: (a, b) never matches (b, a).
            if ( ObjectUtils.equalsSafely(_value1, quadruple._value1) &&
                 ObjectUtils.equalsSafely(_value2, quadruple._value2) &&
                 ObjectUtils.equalsSafely(_value3, quadruple._value3) &&
                 ObjectUtils.equalsSafely(_value4, quadruple._value4) )
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }


    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Null counts as 0 and each step multiplies by 31, so position matters. Four null values
        // hash to 31^4 = 923521.
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( _value1 == null ) ? 0 : _value1.hashCode() );
        result = prime * result + ( ( _value2 == null ) ? 0 : _value2.hashCode() );
        result = prime * result + ( ( _value3 == null ) ? 0 : _value3.hashCode() );
        result = prime * result + ( ( _value4 == null ) ? 0 : _value4.hashCode() );
        return result;
    }


    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @SuppressWarnings("nls")
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        // Null values print as "null", e.g. "Quadruple: ( 1: a, 2: null, 3: 3, 4: x)".
        sb.append( "Quadruple: ( 1: " ).append( _value1 ).append( ", 2: " ).append( _value2 ).append( ", 3: " ).append( _value3 ).append( ", 4: " ).append( _value4 )
            .append( ")" );

        return sb.toString();
    }


    /**
     * Cast the quadruple to another type
     * 
     * @param <T_Cast1>
     *            the new type of value1
     * @param <T_Cast2>
     *            the new type of value2
     * @param <T_Cast3>
     *            the new type of value3
     * @param <T_Cast4>
     *            the new type of value4
     * @param type1
     *            the new type of value1
     * @param type2
     *            the new type of value2
     * @param type3
     *            the new type of value3
     * @param type4
     *            the new type of value4
     * @return a new quadruple with modified type of its values
     */
    public < T_Cast1, T_Cast2, T_Cast3, T_Cast4 > Quadruple< T_Cast1, T_Cast2, T_Cast3, T_Cast4 > cast( final Class< T_Cast1 > type1,
                                                                                                        final Class< T_Cast2 > type2,
                                                                                                        final Class< T_Cast3 > type3,
                                                                                                        final Class< T_Cast4 > type4 )
    {
        // Class.cast throws ClassCastException if a value is not of the target type. Null values
        // pass unchanged. This instance is left as it is.
        return new Quadruple< T_Cast1, T_Cast2, T_Cast3, T_Cast4 >(type1.cast( _value1 ),
                                                                   type2.cast( _value2 ),
                                                                   type3.cast( _value3 ),
                                                                   type4.cast( _value4 ));
    }
}
