// Stand-in for a node of the split-install client's object graph (not served): a type only, built
// with nothing.
package splitinstall;

public final class SplitRequest {
}
