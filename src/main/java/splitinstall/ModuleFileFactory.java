/*
 * Builds a ModuleFile from six providers. It resolves a file name, module parameters, a
 * ModuleManager, a Context and a MetadataCache, and passes the executor on as a Lazy. The file is
 * a child of the app's external files directory named by the first provider, or that directory
 * itself when the name is null.
 */
package splitinstall;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import e3.DoubleCheck;
import e3.Lazy;
import e3.Provider;

public final class ModuleFileFactory implements Provider {
    public final Object fileName;
    public final Object paramsProvider;
    public final Object configProvider;
    public final Object contextProvider;
    public final Object metadataProvider;
    public final Object executorProvider;

    public ModuleFileFactory(
            ConstraintLayout layout,
            Button firstButton,
            TextView textView,
            ImageView imageView,
            RatingBar ratingBar,
            Button secondButton) {
        this.fileName           = layout;
        this.paramsProvider     = firstButton;
        this.configProvider     = textView;
        this.contextProvider    = imageView;
        this.metadataProvider   = ratingBar;
        this.executorProvider   = secondButton;
    }

    /**
     * AppGraph uses this overload, passing the package-name, manager, module-manager, context,
     * metadata and executor providers in that order.
     */
    public ModuleFileFactory(
            Provider fileName,
            Provider paramsProvider,
            Provider configProvider,
            Provider contextProvider,
            Provider metadataProvider,
            Provider executorProvider) {
        this.fileName           = fileName;
        this.paramsProvider     = paramsProvider;
        this.configProvider     = configProvider;
        this.contextProvider    = contextProvider;
        this.metadataProvider   = metadataProvider;
        this.executorProvider   = executorProvider;
    }

    @Override
    public Object get() {
        String fileName = (String) ((Provider) this.fileName).get();
        ModuleParams params = ((Provider<ModuleParams>) this.paramsProvider).get();
        ModuleManager config = ((Provider<ModuleManager>) this.configProvider).get();
        // The fourth provider is cast to ContextProvider itself, so it must be passed unwrapped; a
        // DoubleCheck here would fail the cast.
        Context context = ((ContextProvider) this.contextProvider).get();
        MetadataCache metadata = ((Provider<MetadataCache>) this.metadataProvider).get();
        // Unlike the other five providers, the executor is not resolved here but handed on as a
        // Lazy.
        Lazy executor = DoubleCheck.lazy((Provider) this.executorProvider);
        File file;
        // Example: a name of "splits" gives the splits child of the external files directory.
        // getExternalFilesDir can return null, and new File(null, name) then yields just the
        // relative path name.
        if (fileName != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, fileName);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new ModuleFile(
                file,
                params,
                config,
                context,
                metadata,
                executor
        );
    }
}
