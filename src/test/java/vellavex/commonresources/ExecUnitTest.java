/*
 * Checks that parameters added to a metric input container can be read back through the adaptable
 * that wraps it, and that an executable unit entry reports its plug-in name.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.execunit.ActionParameter;
import vellavex.commonresources.execunit.ExecutableUnitEntry;
import vellavex.commonresources.execunit.MetricInputContainer;
import vellavex.commonresources.execunit.adaptables.DefaultAdaptableWithMetricInput;

class ExecUnitTest {

	@Test
	void metricInputThroughTheAdaptable() {
		MetricInputContainer container = new MetricInputContainer();
		// depth is added twice and the later value 2 replaces 1, so two parameters remain, not
		// three.
		container.addParameters(new ActionParameter("depth", 1), new ActionParameter("name", "unit"), new ActionParameter("depth", 2));
		DefaultAdaptableWithMetricInput adaptable = new DefaultAdaptableWithMetricInput(container);

		// Asking for the container's class returns the very object passed in, which assertSame
		// confirms.
		MetricInputContainer adapted = (MetricInputContainer) adaptable.getAdapter(MetricInputContainer.class);
		assertSame(container, adapted);
		assertEquals(2, adapted.getParameter("depth"));
		assertEquals(2, adapted.getAllParameters().size());
		// Any other class yields null, even Object, which the container also is.
		assertNull(adaptable.getAdapter(Object.class));

		// The fourth constructor argument is the one getPluginName returns.
		ExecutableUnitEntry entry = new ExecutableUnitEntry("Metric", "a.Metric", "metric.id", "a.plugin");
		assertEquals("a.plugin", entry.getPluginName());
	}

}
