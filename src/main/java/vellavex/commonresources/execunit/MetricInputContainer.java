package vellavex.commonresources.execunit;

import java.util.HashMap;
import java.util.Map;

/**
 * A class, which encapsulates metric input parameters for calculating metrics. It is a map of all parameters that a metric needs with an inputName.
 *
 */
public class MetricInputContainer {

    /**
     * A Map with the {@link ActionParameter}s
     */
    Map<String, Object> _parameters = new HashMap<String, Object>();

    /**
     * Adds a parameter
     *
     * @param parameterName
     *            the name of the parameter
     * @param parameter
     *            the value of the parameter
     */
    public void addParameter(final String parameterName, final Object parameter) {
        // A repeated name replaces the earlier value; null names and values are accepted.
        _parameters.put(parameterName, parameter);
    }

    /**
     * Adds all {@link ActionParameter}
     *
     * @param actionParameters
     *            All {@link ActionParameter}s which should be added to the {@link MetricInputContainer}
     */
    public void addParameters(final ActionParameter... actionParameters) {
        for (ActionParameter actionParameter : actionParameters) {
            // Parameters are added in array order, so a later duplicate name wins; an empty call
            // adds nothing.
            addParameter(actionParameter.getParameterName(), actionParameter.getParameterValue());
        }
    }

    /**
     * Returns the value of a parameter
     *
     * @param parameterName
     *            The name of the parameter
     * @return Returns the value of the parameter
     */
    public Object getParameter(final String parameterName) {
        // Null means either the name is absent or it was stored with a null value.
        return _parameters.get(parameterName);
    }

    /**
     * Returns all parameters
     *
     * @return Returns all parameters
     */
    public Map<String, Object> getAllParameters() {
        // The live map is returned, so callers' changes alter this container.
        return _parameters;
    }

}
