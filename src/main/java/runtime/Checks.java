package runtime;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * The code's names for Kotlin's null checks and small helpers.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws a NullPointerException naming the calling method and the parameter when value is
     * null, as Kotlin's checkNotNullParameter does.
     */
    public static void checkParameter(Object value, String name) {
        if (value != null) {
            return;
        }
        // The stack trace is built only on the failing path, so non-null calls cost nothing extra.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // trace[0] is this method; trace[1] is the method whose parameter was null.
        String method = trace.length > 1
                ? trace[1].getClassName() + "." + trace[1].getMethodName() : "<unknown>";
        NullPointerException e = new NullPointerException(
                "Parameter specified as non-null is null: method " + method + ", parameter " + name);
        if (trace.length > 1) {
            // This drops this method's own frame, so the trace starts at the method that got the
            // null.
            e.setStackTrace(Arrays.copyOfRange(trace, 1, trace.length));
        }
        throw e;
    }

    /** Throws a NullPointerException "<expression> must not be null" when value is null. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** String.valueOf concatenation; a null on either side reads as "null". */
    public static String stringPlus(String self, Object other) {
        // Example: stringPlus(null, 1) gives "null1".
        return Intrinsics.stringPlus(self, other);
    }

    /** Throws a NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
