/*
 * Holds one static Logger that AppGraph wraps as its logger provider.
 */
package splitinstall;

public final class SharedHolder {
    public static final Logger instance = new Logger(1);
}
