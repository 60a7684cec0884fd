/*
 * A list of posts whose Object-typed lookup and removal methods forward to typed overloads, so any
 * argument that is not a post gets false or -1 without a search. Positional removal and size go
 * straight to the list.
 */
package net.talvotro.hyperio.data;

public final class PostList extends java.util.ArrayList<net.talvotro.hyperio.data.NetPost> {

    public boolean contains(net.talvotro.hyperio.data.NetPost netPost) {
        return super.contains(netPost);
    }

    @Override
    public final boolean contains(Object obj) {
        // Only post instances reach the typed overload. Any other object, including null, returns
        // false without searching.
        if (obj instanceof net.talvotro.hyperio.data.NetPost) {
            return contains((net.talvotro.hyperio.data.NetPost) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(net.talvotro.hyperio.data.NetPost netPost) {
        return super.indexOf(netPost);
    }

    @Override
    public final int indexOf(Object obj) {
        // Same filter as contains: an argument that is not a post returns -1 rather than being
        // searched for.
        if (obj instanceof net.talvotro.hyperio.data.NetPost) {
            return indexOf((net.talvotro.hyperio.data.NetPost) obj);
        }
        return -1;
    }

    public int lastIndexOf(net.talvotro.hyperio.data.NetPost netPost) {
        return super.lastIndexOf(netPost);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof net.talvotro.hyperio.data.NetPost) {
            return lastIndexOf((net.talvotro.hyperio.data.NetPost) obj);
        }
        return -1;
    }

    public final net.talvotro.hyperio.data.NetPost removeAtIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(net.talvotro.hyperio.data.NetPost netPost) {
        return super.remove(netPost);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof net.talvotro.hyperio.data.NetPost) {
            return remove((net.talvotro.hyperio.data.NetPost) obj);
        }
        return false;
    }

    public net.talvotro.hyperio.data.NetPost removeAt(int i) {
        // The int argument selects ArrayList's remove-by-index, which returns the removed post;
        // the post overload would return a boolean instead.
        return remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
