// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import d3.SplitInfo;

public final class ProgressTracker {
    public final Storage storage;
    public final SessionState sessionState;
    public final SplitInfo splitInfo;

    public ProgressTracker(Storage storage, SessionState sessionState, SplitInfo splitInfo) {
        this.storage = storage;
        this.sessionState = sessionState;
        this.splitInfo = splitInfo;
    }
}
