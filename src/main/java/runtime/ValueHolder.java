package runtime;

/**
 * Holds a value of type T that is handed out by getValue().
 */
public interface ValueHolder<T> {
    /**
     * Returns the held value; implementations may compute it on first call.
     */
    public abstract T getValue();
}
