// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

public final class ManifestParser {
    public final Storage storage;

    public ManifestParser(Storage storage) {
        this.storage = storage;
    }
}
