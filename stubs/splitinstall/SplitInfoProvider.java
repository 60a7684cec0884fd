// Stand-in for a static holder of the split-install client's graph (dagger-like; not served): one
// shared provider of the SplitRequest.
package splitinstall;

public final class SplitInfoProvider {
    public static final Logger instance = new Logger(3);
}
