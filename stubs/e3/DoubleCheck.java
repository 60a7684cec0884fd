// Stand-in for the split-install client's caching provider (dagger-like; not served): calls its
// provider once, on the first get(), and hands every caller that same object.
package e3;

public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
    private static final Object UNSET = new Object();
    private volatile Provider<T> provider;
    private volatile Object instance = UNSET;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    // The provider is not needed again once the value is cached.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /** Wraps the provider so its value is computed on first use; a DoubleCheck is handed back. */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(Provider<T> provider) {
        if (provider instanceof DoubleCheck) {
            return (DoubleCheck<T>) provider;
        }
        return new DoubleCheck<>(provider);
    }
}
