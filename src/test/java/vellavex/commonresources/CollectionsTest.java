/*
 * Unit tests for the generic collection helpers: a sorted map holding a list of values per key, a
 * set-valued map whose backing map comes from an anonymous createMap, an element counter, typed
 * array creation and a four-value tuple. Each test builds its own instances, so no state passes
 * between tests. The expected values pin down duplicate handling, key order, what absent keys give
 * and the read-only lists returned by get.
 */
package vellavex.commonresources;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.utils.AbstractUnorderedMultiValueMap;
import vellavex.commonresources.utils.ElementCounter;
import vellavex.commonresources.utils.GenericArrays;
import vellavex.commonresources.utils.MultiValueTreeMap;
import vellavex.commonresources.utils.Quadruple;
import vellavex.utilities.CompositionValueEnum;

class CollectionsTest {

	@Test
	void multiValueTreeMapKeepsKeysSortedAndValuesInOrder() {
		MultiValueTreeMap<String, Integer> map = new MultiValueTreeMap<>();
		map.put("b", 2);
		map.put("a", 1);
		// A second put of the same key and value is kept rather than merged, which is why get("b")
		// below yields two 2s.
		map.put("b", 2);
		map.putAll("c", List.of(3, 4));

		assertEquals(List.of("a", "b", "c"), List.copyOf(map.keySet()));
		assertEquals(List.of(2, 2), map.get("b"));
		// size counts keys, not values: three keys a, b and c hold five values between them.
		assertEquals(3, map.size());
		// The list from get refuses changes, so callers cannot alter the stored values through it.
		assertThrows(UnsupportedOperationException.class, () -> map.get("a").add(9));
	}

	@Test
	void multiValueTreeMapAbsentKeysAndRemoval() {
		// With reverseOrder the keys run in descending order, which the last keySet check relies
		// on.
		MultiValueTreeMap<String, Integer> map = new MultiValueTreeMap<>(Comparator.reverseOrder());
		map.put("a", 1);
		map.put("b", 2);
		// An absent key gives an empty list, not null.
		assertTrue(map.get("x").isEmpty());
		// remove(key, value) only succeeds for a pair that is present; removing a key's last value
		// drops the key too, as containsKey then shows.
		assertFalse(map.remove("a", 5));

		assertTrue(map.remove("a", 1));
		assertFalse(map.containsKey("a"));
		// remove(key) hands back the values that key held.
		assertEquals(List.of(2), map.remove("b"));
		assertEquals(0, map.size());

		map.put("a", 1);
		map.put("c", 3);
		// Keys added after the map was emptied still follow the reverse comparator, so c comes
		// before a.
		assertEquals(List.of("c", "a"), List.copyOf(map.keySet()));
	}

	@Test
	void unorderedMultiValueMapSetsAndStoredSets() {
		// The backing map is left to createMap; a HashMap is enough here because only set contents
		// are compared.
		AbstractUnorderedMultiValueMap<String, Integer> map = new AbstractUnorderedMultiValueMap<>() {
			@Override
			protected Map<String, Set<Integer>> createMap() {
				return new HashMap<>();
			}
		};
		assertTrue(map.put("a", 1));
		// Values per key form a set, so putting an existing pair again reports false.
		assertFalse(map.put("a", 1));
		map.putAll("b", new HashSet<>(Set.of(2)));
		// putAll on an existing key adds to its set, so a now holds 1 and 3.
		map.putAll("a", new HashSet<>(Set.of(3)));
		assertEquals(Set.of(1, 3), map.get("a"));

		map.put("a", 2);
		// removeValue takes the value from every key and returns how many held it: a and b both
		// held 2, so the result is 2, and b, left empty, is dropped as a key.
		assertEquals(2, map.removeValue(2));
		assertFalse(map.containsKey("b"));
		assertEquals(Set.of(1, 3), map.get("a"));
		assertTrue(map.remove("a", 1));
		assertEquals(Set.of(3), map.get("a"));
	}

	@Test
	void elementCounterCountsEqualElementsTogether() {
		ElementCounter<String> counter = new ElementCounter<>();
		counter.add("x");
		// new String gives a distinct but equal object, so x reaches a count of 2 only if the
		// counter groups by equals rather than identity.
		counter.add(new String("x"));
		counter.add("y");
		assertEquals(2, counter.getCount("x"));
		// An element never added gives null rather than 0.
		assertNull(counter.getCount("z"));

		ElementCounter<String> other = new ElementCounter<>();
		other.add("y");
		other.add("x");
		// Counters compare by their counts: with x counted once they differ, and after the second
		// x they are equal despite a different insertion order.
		assertNotEquals(counter, other);
		other.add("x");
		assertEquals(counter, other);
	}

	@Test
	void genericArraysAndQuadruple() {
		// The length argument wins over the number of elements: extra elements are dropped and
		// missing ones stay null.
		assertArrayEquals(new String[] { "a", "b" }, GenericArrays.createArray(String.class, 2, "a", "b", "c"));
		assertArrayEquals(new String[] { "a", null, null }, GenericArrays.createArray(String.class, 3, "a"));

		Quadruple<String, Integer, String, String> quadruple = new Quadruple<>("a", 1, null, "d");
		// With only the third value null, ANYVALUE is true, ALLVALUES is false and VALUE3 checks
		// just that slot.
		assertTrue(quadruple.isEmpty(CompositionValueEnum.ANYVALUE));
		assertFalse(quadruple.isEmpty(CompositionValueEnum.ALLVALUES));
		assertTrue(quadruple.isEmpty(CompositionValueEnum.VALUE3));
		assertEquals(new Quadruple<>("a", 1, null, "d"), quadruple);
		// Equality goes by position, so swapping the null and "d" makes the tuples differ.
		assertNotEquals(new Quadruple<>("a", 1, "d", null), quadruple);
		assertEquals(new Quadruple<>("a", 1, null, "d").hashCode(), quadruple.hashCode());
	}

}
