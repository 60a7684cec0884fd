// Stand-in for the split-install client's module file node (not served): the file and what
// ModuleFileFactory passes with it.
package splitinstall;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import e3.Lazy;

public final class ModuleFile {
    public final File file;
    public final ModuleParams params;
    public final ModuleManager moduleManager;
    public final Context context;
    public final MetadataCache metadata;
    public final Lazy<Executor> executor;

    public ModuleFile(File file, ModuleParams params, ModuleManager moduleManager, Context context, MetadataCache metadata, Lazy<Executor> executor) {
        this.file = file;
        this.params = params;
        this.moduleManager = moduleManager;
        this.context = context;
        this.metadata = metadata;
        this.executor = executor;
    }
}
