/*
 * Lets a MetricInputContainer travel wherever an IAdaptable is accepted.
 */
package vellavex.commonresources.execunit.adaptables;

import vellavex.commonresources.execunit.MetricInputContainer;

import org.eclipse.core.runtime.IAdaptable;

public class DefaultAdaptableWithMetricInput implements IAdaptable {

    public DefaultAdaptableWithMetricInput(final MetricInputContainer metricInputContainer) {
        _metricInputContainer = metricInputContainer;
    }

    @Override
    public Object getAdapter(@SuppressWarnings("rawtypes") final Class adapter) {
        // Only an exact match on the MetricInputContainer class returns the container; any other
        // adapter type, subclasses included, yields null.
        if (MetricInputContainer.class.equals(adapter)) {
            return _metricInputContainer;
        }
        return null;
    }

    private final MetricInputContainer _metricInputContainer;
}
