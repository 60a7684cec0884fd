/*
 * Presents the keys of a MapBuilder as a mutable Set, so each element operation is a call on that
 * one backing builder and changes made through the set change the builder's keys directly.
 * Single-element add, contains and remove call addKey, findKey and removeKey and turn the returned
 * index into a boolean. The bulk operations run the builder's mutability check and then reuse the
 * inherited loops, which come back to those single-element methods. Size and emptiness are read
 * from the builder, and iteration uses its key iterator.
 */
package app.collections;

import kotlin.collections.AbstractMutableSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import runtime.Checks;

public final class MapSet<E> extends AbstractMutableSet<E> implements Serializable {
    /**
     * Set once by the constructor and final, so the set and its builder stay paired for the set's
     * whole life.
     */
    public final MapBuilder<E, ?> map;

    public MapSet() {
        MapBuilder<E, ?> mapBuilder = new MapBuilder<>();
        Checks.checkParameter(mapBuilder, "backing");
        this.map = mapBuilder;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(E e) {
        // Only a non-negative index from addKey counts as a change; a negative one makes add
        // return false.
        return this.map.addKey(e) >= 0;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean addAll(Collection<? extends E> collection) {
        Checks.checkParameter(collection, "elements");
        // The mutability check runs before the inherited loop, so it applies even when the
        // collection is empty and no add call would follow.
        this.map.checkIsMutable();
        return super.addAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.findKey((E) obj) >= 0;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.lang.Iterable
    public final Iterator<E> iterator() {
        MapBuilder<E, ?> mapBuilder = this.map;
        Objects.requireNonNull(mapBuilder);
        return new MapBuilder.KeyIterator<>(mapBuilder);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        return this.map.removeKey((E) obj) >= 0;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean removeAll(Collection<? extends Object> collection) {
        Checks.checkParameter(collection, "elements");
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean retainAll(Collection<? extends Object> collection) {
        Checks.checkParameter(collection, "elements");
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final int getSize() {
        return this.map.length;
    }
}
