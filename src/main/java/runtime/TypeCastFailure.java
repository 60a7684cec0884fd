package runtime;

/**
 * Thrown when a value cannot be cast to a required type.
 */
public class TypeCastFailure extends ClassCastException {
    /**
     * The message is passed unchanged to ClassCastException.
     */
    public TypeCastFailure(String message) {
        super(message);
    }
}
