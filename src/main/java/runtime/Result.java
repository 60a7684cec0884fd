package runtime;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Outcome of a computation; a failed outcome is represented by a {@link Failure} instance.
 */
public final class Result<T> implements Serializable {

    /**
     * Represents a failed result.
     */
    public static final class Failure implements Serializable {

        /**
         * Exception carried by this failed outcome; equality and hashing use it.
         */
        public final Throwable exception;

        /**
         * @param exception the encapsulated exception.
         */
        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) { return o instanceof Failure && Intrinsics.areEqual(exception, ((Failure)o).exception); }

        @Override
        public int hashCode() { return exception.hashCode(); }

        @Override
        public String toString() { return new StringBuilder("Failure(").append(exception).append(')').toString(); }
    }

    /**
     * Returns the encapsulated exception if the given result is a {@link Failure}, or null otherwise.
     */
    public static final Throwable exceptionOrNull(Object result) {
        // Any object that is not a Failure, including null or a successful value, yields null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
