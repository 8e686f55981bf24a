package vellavex.commonresources.restrictions;

/** definition of possible restrictions on a simple type.
 **/ 
public class RestrictionSimpleType<T_Type>
{
	// minimum value
	private T_Type _min;
	// maximum value
	private T_Type _max;
	// only positive values are allowed
	private boolean _onlyPositiveValues = false;
	// pattern for the input
	private String _pattern;
	
	/** @return minimum that the value is allowed to get.
	 **/ 
	public T_Type getMin()
	{
		// Null until setMin is called. Nothing in this class checks min against max or against the
		// positive-only flag.
		return _min;
	}
	
	/** set the min.
	 * @param min The min to set.
	 */
	public void setMin(T_Type min)
	{
		this._min = min;
	}
	
	/** @return maximum that the value is allowed to get.
	 **/ 
	public T_Type getMax()
	{
		return _max;
	}

	/** set the max.
	 * @param max The max to set.
	 */
	public void setMax(T_Type max)
	{
		this._max = max;
	}
	
	/** @return Pattern that the input must match.
	 **/ 
	public String getPattern()
	{
		// Null until set. The pattern is only stored here and never applied in this class.
		return _pattern;
	}
	
	/** @param pattern Pattern that the input must match.
	 **/ 
	public void setPattern(String pattern)
	{
		_pattern = pattern;
	}
	
	/** @return True if only positive values are allowed.
	 **/ 
	public boolean isOnlyPositiveValues()
	{
		// False unless setOnlyPositiveValues(true) is called.
		return _onlyPositiveValues;
	}
	
	/** @param onlyPositiveValues Set to true if only positive values are allowed.
	 **/ 
	public void setOnlyPositiveValues(boolean onlyPositiveValues)
	{
		_onlyPositiveValues = onlyPositiveValues;
	}
}
