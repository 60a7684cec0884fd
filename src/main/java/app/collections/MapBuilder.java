package app.collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import runtime.Checks;

/**
 * Map kept in two parallel arrays, keys and values, in insertion order. Lookups are linear
 * searches; a removal shifts the later slots down, so slots 0 until length are always in use.
 */
public final class MapBuilder<K, V> extends AbstractMap<K, V> implements Map<K, V>, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both arrays start with 8 slots and always have the same length, because addKey grows them
     * together. Slots from length on are null.
     */
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    // number of entries; also the number of used slots
    public int length;
    // set to freeze the map: every change then throws UnsupportedOperationException
    boolean isReadOnly;

    public MapBuilder() {
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Index of the key, or -1. */
    public int findKey(K key) {
        // This is a linear scan with null-safe equals, so a null key can be stored and found like
        // any other key.
        for (int i = 0; i < length; i++) {
            if (Checks.areEqual(keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the first slot holding an equal value, or -1. */
    public int findValue(Object value) {
        for (int i = 0; i < length; i++) {
            if (Checks.areEqual(valuesArray[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the key with a null value and returns its index, or -(index + 1) if it was there. */
    public int addKey(K key) {
        checkIsMutable();
        int index = findKey(key);
        if (index >= 0) {
            // The result is -(index + 1), so slot 0 also comes out negative: index 0 gives -1 and
            // index 3 gives -4. put undoes this with -index - 1.
            return -index - 1;
        }
        // Both arrays double when full: 8, then 16, then 32 slots. The new key then goes into the
        // first free slot.
        if (length == keysArray.length) {
            keysArray = Arrays.copyOf(keysArray, length * 2);
            valuesArray = Arrays.copyOf(valuesArray, length * 2);
        }
        keysArray[length] = key;
        valuesArray[length] = null;
        // This returns the slot just filled, then counts it.
        return length++;
    }

    /** Removes the key and returns the index it had, or -1 if it was not there. */
    public int removeKey(K key) {
        checkIsMutable();
        int index = findKey(key);
        if (index >= 0) {
            removeKeyAt(index);
        }
        return index;
    }

    /** Removes the entry at index; the later entries move down one slot. */
    public void removeKeyAt(int index) {
        // This is the number of slots after index. With length 5 and index 1, three slots move
        // down one place.
        int moved = length - index - 1;
        System.arraycopy(keysArray, index + 1, keysArray, index, moved);
        System.arraycopy(valuesArray, index + 1, valuesArray, index, moved);
        length--;
        // This clears the freed last slot so the arrays hold no reference to the removed entry.
        keysArray[length] = null;
        valuesArray[length] = null;
    }

    public boolean containsEntry(Map.Entry<?, ?> entry) {
        // The cast is unchecked, so a key of another type does not throw. It just fails to match.
        int index = findKey((K) entry.getKey());
        return index >= 0 && Checks.areEqual(valuesArray[index], entry.getValue());
    }

    public boolean containsAllEntries(Collection<?> entries) {
        for (Object o : entries) {
            // Any element that is not a Map.Entry makes the whole check false.
            if (!(o instanceof Map.Entry) || !containsEntry((Map.Entry<?, ?>) o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isEmpty() {
        return length == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return findKey((K) key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return findValue(value) >= 0;
    }

    @Override
    public V get(Object key) {
        int index = findKey((K) key);
        return index >= 0 ? (V) valuesArray[index] : null;
    }

    @Override
    public V put(K key, V value) {
        // addKey checks mutability, so a frozen map throws before anything is written.
        int index = addKey(key);
        V old = null;
        if (index < 0) {
            index = -index - 1;
            old = (V) valuesArray[index];
        }
        // For a new key this overwrites the null that addKey stored.
        valuesArray[index] = value;
        return old;
    }

    @Override
    public V remove(Object key) {
        // The check runs before the lookup, so a frozen map throws even when the key is absent.
        checkIsMutable();
        int index = findKey((K) key);
        if (index < 0) {
            return null;
        }
        V old = (V) valuesArray[index];
        removeKeyAt(index);
        return old;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> from) {
        // The check runs up front, so a frozen map throws even when from is empty.
        checkIsMutable();
        for (Map.Entry<? extends K, ? extends V> entry : from.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void clear() {
        checkIsMutable();
        // Only the used slots are cleared. The arrays keep their grown size.
        Arrays.fill(keysArray, 0, length, null);
        Arrays.fill(valuesArray, 0, length, null);
        length = 0;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new MapView(this, 0);
    }

    @Override
    public Set<K> keySet() {
        return new MapView(this, 1);
    }

    @Override
    public Collection<V> values() {
        return new ValuesView(this);
    }

    /** Walks the slots in order; remove() drops the slot last returned. */
    abstract static class Itr<K, V, T> implements Iterator<T> {
        final MapBuilder<K, V> map;
        int index;
        int last = -1;

        Itr(MapBuilder<K, V> map) {
            this.map = map;
        }

        abstract T element(int i);

        @Override
        public boolean hasNext() {
            return index < map.length;
        }

        @Override
        public T next() {
            if (index >= map.length) {
                throw new NoSuchElementException();
            }
            // last records the slot just returned, so that remove() knows which entry to drop.
            last = index++;
            return element(last);
        }

        @Override
        public void remove() {
            // remove() is allowed once after each next(). Calling it again, or before any next(),
            // throws.
            if (last < 0) {
                throw new IllegalStateException();
            }
            map.checkIsMutable();
            map.removeKeyAt(last);
            // the next slot has moved down into the removed one
            index = last;
            last = -1;
        }
    }

    public static final class KeyIterator<K, V> extends Itr<K, V, K> {
        public KeyIterator(MapBuilder<K, V> map) {
            super(map);
        }

        @Override
        K element(int i) {
            return (K) map.keysArray[i];
        }
    }

    public static final class ValueIterator<K, V> extends Itr<K, V, V> {
        public ValueIterator(MapBuilder<K, V> map) {
            super(map);
        }

        @Override
        V element(int i) {
            return (V) map.valuesArray[i];
        }
    }

    public static final class EntryIterator<K, V> extends Itr<K, V, Map.Entry<K, V>> {
        public EntryIterator(MapBuilder<K, V> map) {
            super(map);
        }

        @Override
        Map.Entry<K, V> element(int i) {
            // This creates a new entry on every call, bound to the key now held in slot i.
            return new EntryRef<>(map, i);
        }
    }

    /**
     * Entry handed out by EntryIterator. It reads and writes through to the map; it finds its slot
     * by key, since slots move down when earlier keys are removed. Once its key is gone it keeps
     * the last value it saw.
     */
    static final class EntryRef<K, V> implements Map.Entry<K, V> {
        final MapBuilder<K, V> map;
        final K key;
        V value;
        int index;

        EntryRef(MapBuilder<K, V> map, int index) {
            this.map = map;
            this.index = index;
            this.key = (K) map.keysArray[index];
            this.value = (V) map.valuesArray[index];
        }

        private int slot() {
            // The cached slot is reused while it still holds this key. Otherwise the key is
            // searched again, and a removed key gives -1.
            if (index < 0 || index >= map.length || !Checks.areEqual(map.keysArray[index], key)) {
                index = map.findKey(key);
            }
            return index;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            int i = slot();
            if (i >= 0) {
                value = (V) map.valuesArray[i];
            }
            return value;
        }

        @Override
        public V setValue(V newValue) {
            map.checkIsMutable();
            // The old value is read before the write so that it can be returned.
            V old = getValue();
            int i = slot();
            if (i >= 0) {
                map.valuesArray[i] = newValue;
            }
            // The value is also kept locally, so an entry whose key was removed still reports the
            // value last set.
            value = newValue;
            return old;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Map.Entry
                    && Checks.areEqual(key, ((Map.Entry<?, ?>) o).getKey())
                    && Checks.areEqual(getValue(), ((Map.Entry<?, ?>) o).getValue());
        }

        @Override
        public int hashCode() {
            V v = getValue();
            // This is the Map.Entry hash: the key hash XOR the value hash, with null counting as
            // 0.
            return (key == null ? 0 : key.hashCode()) ^ (v == null ? 0 : v.hashCode());
        }

        @Override
        public String toString() {
            return key + "=" + getValue();
        }
    }
}
