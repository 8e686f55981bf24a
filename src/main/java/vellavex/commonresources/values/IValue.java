package vellavex.commonresources.values;

/**
 * Interface for the definition of a value holding a certain value.
 * @param <T_Value> the type of the held value
 */

public interface IValue<T_Value>
{
   /**
    * Get the stored value.
    * @return The stored value
    */
   public T_Value getValue();

   /**
    * Set the internal value.
    */
   public void setValue(T_Value value);

   /**
    * Get the default value.
    */
   public T_Value getDefaultValue();

   /**
    * Get the value to use. This is usually the value of the inheriting instance unless it is not set then it will be the default value.
    * @return Get the value to use.
    */
   public T_Value getValueToUse();

   /**
    * Set the default value.
    */
   public void setDefaultValue(T_Value defaultValue);
}
