// Stand-in for the split-install client's deferred provider (dagger-like; not served): built
// empty so a cycle can be wired, then given its delegate, to which every get() is handed on.
package e3;

public final class DelegateFactory<T> implements Provider<T> {
    public Provider delegate;

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return (T) delegate.get();
    }
}
