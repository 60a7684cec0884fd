// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

public final class SessionSingleton {
    public final SessionState sessionState;

    public SessionSingleton(SessionState sessionState) {
        this.sessionState = sessionState;
    }
}
