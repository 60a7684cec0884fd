// Stand-in for the split-install client's service connection node (not served): it holds the
// store's service that SplitInstallCore calls.
package splitinstall;

public final class ModuleManager {
    public final SplitInstallSupervisor service;

    public ModuleManager(SplitInstallSupervisor service) {
        this.service = service;
    }
}
