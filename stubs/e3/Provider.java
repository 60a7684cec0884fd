// Stand-in for the split-install client's injection Provider (dagger-like; not served): hands
// out an object on each get().
package e3;

public interface Provider<T> {
    T get();
}
