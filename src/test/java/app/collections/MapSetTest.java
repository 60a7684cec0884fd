/*
 * Unit tests for MapSet and MapBuilder. The first walks a set through add, bulk add, remove,
 * retain and clear. The second checks that entries match on both key and value, that the values
 * view removes the first matching value, and that every view refuses additions. The third freezes
 * the backing map and checks that each changing call throws while the contents stay put.
 */
package app.collections;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class MapSetTest {
    @Test
    public void setKeepsItsElementsAsMapKeys() {
        MapSet<String> set = new MapSet<>();
        assertTrue(set.add("a"));
        // A duplicate add returns false and leaves the size unchanged.
        assertFalse(set.add("a"));
        assertTrue(set.addAll(List.of("b", "c", "d")));
        assertTrue(set.removeAll(List.of("b")));
        // Before this call the set holds a, c and d. Retaining against a, d and x drops only c,
        // and the absent x is not added.
        assertTrue(set.retainAll(List.of("a", "d", "x")));
        // The expected order is insertion order, which MapBuilder keeps in its key array.
        assertEquals(List.of("a", "d"), new ArrayList<>(set));
        assertTrue(set.contains("d"));
        assertFalse(set.remove("x"));
        assertTrue(set.remove("d"));
        assertEquals(1, set.size());
        set.clear();
        assertTrue(set.isEmpty());
    }

    @Test
    public void entriesNeedKeyAndValueAndValuesRemoveTheFirstMatch() {
        MapBuilder<String, Integer> m = new MapBuilder<>();
        m.put("a", 1);
        m.put("b", 2);
        m.put("c", 1);
        Set<Map.Entry<String, Integer>> entries = m.entrySet();
        assertTrue(entries.contains(Map.entry("a", 1)));
        // A bare key is not a Map.Entry, so the entry set never contains it.
        assertFalse(entries.contains(Map.entry("a", 2)) || ((Set) entries).contains("a"));
        assertFalse(entries.remove(Map.entry("b", 1)));
        assertTrue(entries.remove(Map.entry("b", 2)));
        Collection<Integer> values = m.values();
        assertTrue(values.contains(1));
        // Both a and c map to 1, since b is already gone. Removal takes the first match, a, which
        // leaves only c.
        assertTrue(values.remove(1));
        assertEquals(List.of("c"), new ArrayList<>(m.keySet()));
        assertEquals(List.of(1), new ArrayList<>(values));
        assertTrue(m.keySet().remove("c") && m.isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> entries.add(Map.entry("d", 4)));
        assertThrows(UnsupportedOperationException.class, () -> m.keySet().add("d"));
        assertThrows(UnsupportedOperationException.class, () -> values.add(4));
    }

    @Test
    public void aFrozenMapRejectsEveryChange() {
        MapSet<String> set = new MapSet<>();
        set.add("a");
        MapBuilder<String, ?> m = set.map;
        // isReadOnly is package-private; this test reaches it because it is in the app.collections
        // package.
        m.isReadOnly = true;
        // The frozen map must throw even for calls that would change nothing, such as removing an
        // absent entry or retaining against an empty list.
        List<Object> none = List.of();
        for (ThrowingRunnable r : List.<ThrowingRunnable>of(() -> set.add("b"), () -> set.remove("a"),
                () -> set.addAll(List.of()), () -> set.removeAll(none), () -> set.retainAll(none), set::clear,
                () -> {
                    Iterator<String> i = set.iterator();
                    i.next();
                    i.remove();
                }, () -> m.entrySet().remove(Map.entry("x", 1)),
                () -> m.entrySet().removeAll(none), () -> m.keySet().remove("a"), () -> m.keySet().retainAll(none),
                () -> m.values().remove(null), () -> m.values().removeAll(none), () -> m.values().retainAll(none))) {
            assertThrows(UnsupportedOperationException.class, r);
        }
        // None of the rejected calls left a change behind.
        assertEquals(List.of("a"), new ArrayList<>(set));
    }
}
