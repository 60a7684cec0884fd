/*
 * A list of string-to-string hash maps whose lookup and removal calls are wrapped the same way.
 * The Object overloads check for a HashMap and forward to typed overloads, so other arguments get
 * false or -1.
 */
package net.talvotro.hyperio.data;

public final class Stats extends java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> {
    public boolean contains(java.util.HashMap<java.lang.String, java.lang.String> hashMap) {
        return super.contains(hashMap);
    }

    @Override
    public final boolean contains(Object obj) {
        // The check cannot see type arguments, so any HashMap passes and is cast unchecked. Null,
        // or a map that is not a HashMap, returns false.
        if (obj instanceof java.util.HashMap) {
            return contains((java.util.HashMap<java.lang.String, java.lang.String>) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(java.util.HashMap<java.lang.String, java.lang.String> hashMap) {
        return super.indexOf(hashMap);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof java.util.HashMap) {
            return indexOf((java.util.HashMap<java.lang.String, java.lang.String>) obj);
        }
        return -1;
    }

    public int lastIndexOf(java.util.HashMap<java.lang.String, java.lang.String> hashMap) {
        return super.lastIndexOf(hashMap);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof java.util.HashMap) {
            return lastIndexOf((java.util.HashMap<java.lang.String, java.lang.String>) obj);
        }
        return -1;
    }

    /**
     * Delegates to removeAt, which removes by position; an index outside 0 to size-1 throws from
     * the underlying list.
     */
    public final java.util.HashMap<java.lang.String, java.lang.String> removeAtIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(java.util.HashMap<java.lang.String, java.lang.String> hashMap) {
        return super.remove(hashMap);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof java.util.HashMap) {
            return remove((java.util.HashMap<java.lang.String, java.lang.String>) obj);
        }
        return false;
    }

    public java.util.HashMap<java.lang.String, java.lang.String> removeAt(int i) {
        return remove(i);
    }

    @Override
    public final int size() {
        // Routes through getSize, which reads the list's own count, so both methods always return
        // the same value.
        return getSize();
    }
}
