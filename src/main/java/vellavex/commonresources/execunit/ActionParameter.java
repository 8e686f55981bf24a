/*
 * Holds a parameter name and its value, both fixed at construction. There is no null check, so
 * either can be null.
 */
package vellavex.commonresources.execunit;

/**
 * A named parameter value for a {@link MetricInputContainer}.
 */
public class ActionParameter {

    public ActionParameter(final String parameterName, final Object parameterValue) {
        _parameterName = parameterName;
        _parameterValue = parameterValue;
    }

    public String getParameterName() {
        return _parameterName;
    }

    public Object getParameterValue() {
        return _parameterValue;
    }

    private final String _parameterName;

    private final Object _parameterValue;

}
