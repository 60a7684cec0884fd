package runtime;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Computes its value with the initializer on first access and caches it.
 *
 * The initializer runs under a lock, so it is called no more than once
 * no matter how many threads call getValue().
 *
 * @param <T> type of the held value
 */
public final class LazyValue<T> implements ValueHolder<T>, Serializable {

    public Function0<? extends T> initializer;
    /**
     * Volatile so a value written inside the lock is seen by threads that read it on the fast path
     * without locking.
     */
    public volatile Object value;
    public final Object lock;

    public LazyValue(Function0 initializer, Object lock, int default_lock_fun)  {
        super();
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        // Locks on this instance, whatever lock argument is given.
        this.lock = this;
    }

    @Override
    public String toString() {
        // Checks the sentinel first so that toString never runs the initializer.
        return (value != UninitializedValue.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet." ;
    }

    @Override
    public T getValue() {
        Object _value = this.value;
        // Fast path: once the value is set, no lock is taken.
        if (_value != UninitializedValue.INSTANCE) {
            return (T) _value;
        } else {
            synchronized (this.lock) {
                Object result = this.value;
                // Checked again under the lock because another thread may have set the value while
                // this one waited.
                if (result == UninitializedValue.INSTANCE) {
                    Intrinsics.checkNotNull(this.initializer);
                    result = initializer.invoke();
                    this.value = result;
                    // Dropping the initializer after its single use lets whatever it references be
                    // collected.
                    this.initializer = null;
                }

                return (T) result;
            }
        }
    }
}
