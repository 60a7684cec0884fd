package runtime;

/**
 * Marker held by LazyValue until its initializer has run.
 */
public final class UninitializedValue {
    /**
     * This is the only instance, and no other value can equal it, so null remains usable as a real
     * stored value.
     */
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
