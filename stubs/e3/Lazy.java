// Stand-in for the split-install client's injection Lazy (dagger-like; not served): a value that
// is computed on the first get().
package e3;

public interface Lazy<T> {
    T get();
}
