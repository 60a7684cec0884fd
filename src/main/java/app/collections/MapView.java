/*
 * Serves one MapBuilder as a set of either its entries or its keys; the kind number given at
 * construction fixes the choice, and every method switches on it. Both kinds take size, emptiness
 * and clear from the builder, reject additions with UnsupportedOperationException, and remove
 * through the builder so changes show in the map. Entry lookups compare the stored value as well
 * as the key, while key lookups go through findKey alone. Bulk removal and retention run the
 * builder's mutability check first and then fall back to the inherited loops.
 */
package app.collections;

import kotlin.collections.AbstractMutableSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import runtime.Checks;

public final class MapView extends AbstractMutableSet {
    // 0: view of the map's entries, otherwise view of its keys
    public final int kind;
    public final MapBuilder map;

    /**
     * The int is stored as given with no range check: 0 selects entries and every other value
     * selects keys.
     */
    public MapView(MapBuilder mapBuilder, int i) {
        this.kind = i;
        this.map = mapBuilder;
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // In the entry view the element only goes through the parameter check; both kinds
                // always end by throwing, since nothing can be added through the view.
                Checks.checkParameter((Map.Entry) obj, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // kotlin.collections.AbstractMutableSet, java.util.Collection
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameter(collection, "elements");
                throw new UnsupportedOperationException();
            default:
                Checks.checkParameter(collection, "elements");
                throw new UnsupportedOperationException();
        }
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final int getSize() {
        switch (this.kind) {
            case 0:
                MapBuilder mapBuilder = this.map;
                return mapBuilder.length;
            default:
                MapBuilder mapBuilder2 = this.map;
                return mapBuilder2.length;
        }
    }

    @Override // kotlin.collections.AbstractMutableSet, java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // kotlin.collections.AbstractMutableSet, java.util.Collection
    public final boolean contains(Object obj) {
        boolean found = false;
        switch (this.kind) {
            case 0:
                // An object that is not a Map.Entry can never be in the entry view, so it returns
                // false without touching the builder.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Checks.checkParameter(entry, "element");
                    return this.map.containsEntry(entry);
                }
                return false;
            default:
                // Key membership is a plain index lookup; a negative result from findKey leaves
                // found false.
                if (this.map.findKey(obj) >= 0) {
                    found = true;
                }
                return found;
        }
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameter(collection, "elements");
                // Entry containment is handed to the builder as a whole, while the key view falls
                // back to the inherited loop that calls contains once per element.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override // kotlin.collections.AbstractMutableSet, java.util.Collection
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapBuilder mapBuilder = this.map;
                Objects.requireNonNull(mapBuilder);
                return new MapBuilder.EntryIterator<>(mapBuilder);
            default:
                MapBuilder mapBuilder2 = this.map;
                Objects.requireNonNull(mapBuilder2);
                return new MapBuilder.KeyIterator<>(mapBuilder2);
        }
    }

    @Override // kotlin.collections.AbstractMutableSet, java.util.Collection
    public final boolean remove(Object obj) {
        boolean removed = false;
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Checks.checkParameter(entry, "element");
                    MapBuilder mapBuilder = this.map;
                    Objects.requireNonNull(mapBuilder);
                    // The mutability check comes before the lookup, so it runs even when the entry
                    // turns out not to be present.
                    mapBuilder.checkIsMutable();
                    int index = mapBuilder.findKey(entry.getKey());
                    // An entry whose key is absent gets a negative index here, so removed stays
                    // false.
                    if (index >= 0) {
                        Object[] values = mapBuilder.valuesArray;
                        // The values array must be present because the value stored at the key's
                        // index is read for the comparison below.
                        Checks.checkNotNull(values);
                        // only removed when the stored value matches too
                        if (Checks.areEqual(values[index], entry.getValue())) {
                            mapBuilder.removeKeyAt(index);
                            removed = true;
                        }
                    }
                }
                return removed;
            default:
                // In the key view removal goes through removeKey with the key alone and no value
                // comparison; a non-negative index means a key was removed.
                if (this.map.removeKey(obj) >= 0) {
                    removed = true;
                }
                return removed;
        }
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameter(collection, "elements");
                this.map.checkIsMutable();
                return super.removeAll(collection);
            default:
                Checks.checkParameter(collection, "elements");
                this.map.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameter(collection, "elements");
                // As in removeAll, the check runs before any element is examined, so it applies
                // even when nothing would be removed.
                this.map.checkIsMutable();
                return super.retainAll(collection);
            default:
                Checks.checkParameter(collection, "elements");
                this.map.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
