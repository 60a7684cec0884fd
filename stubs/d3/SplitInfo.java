// Stand-in for the split-install client's split info node (not served): a type only, built by
// SplitInfoModule.
package d3;

public final class SplitInfo {
}
