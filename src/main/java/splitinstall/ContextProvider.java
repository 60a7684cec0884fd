/*
 * Supplies the Context stored in AppModule, failing with a NullPointerException when that field is
 * null rather than returning null.
 */
package splitinstall;

import android.content.Context;

import java.util.Objects;

import e3.Provider;

public final class ContextProvider implements Provider<Context> {
    public final AppModule appModule;

    @Override
    public final Context get() {
        Context context = this.appModule.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public ContextProvider(AppModule appModule) {
        this.appModule = appModule;
    }
}
