/*
 * Exposes the values of a MapBuilder as a live collection whose size, emptiness and clearing come
 * straight from the builder. Lookups find a value's index with findValue, and removal deletes the
 * entry at that index, so taking out a value takes out its key as well. Values cannot be added on
 * their own, so both add methods throw UnsupportedOperationException.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.markers.KMutableCollection;

import runtime.Checks;

/**
 * The backing map's values: contains, iterator and remove all work on values.
 */
public final class ValuesView extends AbstractCollection implements KMutableCollection {
    public final MapBuilder map;

    public ValuesView(MapBuilder mapBuilder) {
        this.map = mapBuilder;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.findValue(obj) >= 0;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        MapBuilder mapBuilder = this.map;
        Objects.requireNonNull(mapBuilder);
        return new MapBuilder.ValueIterator<>(mapBuilder);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        MapBuilder mapBuilder = this.map;
        // The mutability check comes before the search, so it runs even when the value is absent.
        mapBuilder.checkIsMutable();
        int i = mapBuilder.findValue(obj);
        if (i < 0) {
            return false;
        }
        // Only the entry at the one index findValue returned is removed; any other entries holding
        // an equal value stay.
        mapBuilder.removeKeyAt(i);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.map.length;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        this.map.checkIsMutable();
        // The inherited loop removes through this collection's iterator, so each match deletes a
        // whole entry from the builder.
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }
}
