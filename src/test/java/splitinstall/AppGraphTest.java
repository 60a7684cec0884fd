/*
 * Builds the split-install object graph from an AppModule over the Robolectric application. It
 * checks that each listed provider gives a non-null object and the same object on a second get().
 * It also checks that SessionState and ModuleParams, which depend on each other, resolve to one
 * shared pair. Last, it checks where a ModuleFile points, both from the graph and from a
 * ModuleFileFactory given a null name.
 */
package splitinstall;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void graphResolvesEveryProviderAndBothCycles() {
        AppGraph g = new AppGraph(new AppModule(ctx));
        assertSame(ctx, g.contextProvider.get());
        assertEquals(ctx.getPackageName(), g.packageName.get());
        // Calling get() twice and asserting the same object shows that each of these providers
        // caches its object rather than building a new one.
        for (e3.Provider p : new e3.Provider[]{g.metadataProvider, g.storage, g.moduleManager, g.splitInfoProvider,
                g.executor, g.taskExecutor, g.installCore, g.registry, g.stateMachine, g.manifestParser,
                g.chunkCache, g.progressTracker, g.serviceRegistry, g.splitRequest, g.installer}) {
            assertNotNull(p.get());
            assertSame(p.get(), p.get());
        }
        SessionState state = g.sessionState.get();
        ModuleParams params = g.manager.get();
        assertSame(state, g.sessionState.get());
        // The ModuleParams held by SessionState is the one the manager provider hands out, so the
        // cycle between the two closes on single instances.
        assertSame(state, params.sessionState);
        assertSame(params, g.manager.get());

        ModuleFile file = state.moduleFile.get();
        // With the package name as the module name, the file is that name under the external files
        // dir.
        assertEquals(new File(ctx.getExternalFilesDir(null), ctx.getPackageName()), file.file);
        assertSame(params, file.params);
    }

    @Test
    public void moduleFileWithoutNameIsTheExternalFilesDir() {
        AppGraph g = new AppGraph(new AppModule(ctx));
        // The first provider answers null, and the assertion below expects the factory to fall
        // back to the external files dir itself.
        ModuleFile file = (ModuleFile) new ModuleFileFactory(() -> null, g.manager, g.moduleManager,
                g.contextProvider, g.metadataProvider, g.executor).get();
        assertEquals(ctx.getExternalFilesDir(null), file.file);
    }
}
