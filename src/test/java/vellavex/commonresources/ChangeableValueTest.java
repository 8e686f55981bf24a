/*
 * Tests the change listeners of the changeable values: which sets fire an event, and how listener
 * failures are gathered.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.changeablevalue.ChangeableInt;
import vellavex.commonresources.changeablevalue.ChangeableObject;
import vellavex.commonresources.changeablevalue.FireValueChangeException;
import vellavex.commonresources.changeablevalue.IntChangeListener;

class ChangeableValueTest {

	@Test
	void listenersHearOnlyRealChanges() {
		ChangeableInt value = new ChangeableInt();
		List<String> changes = new ArrayList<>();
		value.addChangeListener(new IntChangeListener() {
			@Override
			public void valueChanged(int oldValue, int newValue) {
				changes.add(oldValue + "->" + newValue);
			}
		});
		value.setPrimitive(5);
		// Setting the same value again fires nothing, and set(null) then reports "5->0", so null
		// stores 0.
		value.setPrimitive(5);
		value.set(null);
		assertEquals(List.of("0->5", "5->0"), changes);
		assertEquals(0, value.getPrimitive());
	}

	@Test
	void everyListenerFailureIsCollectedAndTheValueStays() {
		ChangeableObject<String> value = new ChangeableObject<>();
		List<String> called = new ArrayList<>();
		IllegalStateException first = new IllegalStateException("first");
		value.addChangeListener((oldValue, newValue) -> {
			throw first;
		});
		value.addChangeListener((oldValue, newValue) -> called.add(newValue));
		value.addChangeListener((oldValue, newValue) -> {
			throw new IllegalArgumentException("third");
		});

		// All three listeners run even though the first throws: the second records "new", and both
		// failures are collected.
		FireValueChangeException e = assertThrows(FireValueChangeException.class, () -> value.set("new"));
		assertEquals(2, e.getExceptions().size());
		// The exception's cause wraps the first listener's exception, which is why the test
		// compares the cause's cause.
		assertSame(first, e.getCause().getCause());
		assertEquals(List.of("new"), called);
		assertEquals("new", value.get());
		assertEquals(null, e.getOldValue());
	}

}
