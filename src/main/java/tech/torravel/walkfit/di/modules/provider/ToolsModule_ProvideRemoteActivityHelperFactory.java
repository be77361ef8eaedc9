/*
 * Supplies an androidx.wear RemoteActivityHelper built by ToolsModule from the application
 * Context. get() pulls the Context from contextProvider on each call and passes it, with the
 * module, to the static provideRemoteActivityHelper, which the generated component may also call
 * directly. The empty ScopeMetadata means nothing is cached, so each get() returns whatever the
 * module builds that time.
 */
package tech.torravel.walkfit.di.modules.provider;

import androidx.wear.remote.interactions.RemoteActivityHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToolsModule_ProvideRemoteActivityHelperFactory implements Factory<RemoteActivityHelper> {

    private final ToolsModule module;
    private final Provider<Context> contextProvider;

    public ToolsModule_ProvideRemoteActivityHelperFactory(ToolsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RemoteActivityHelper get() {
        return provideRemoteActivityHelper(module, contextProvider.get());
    }

    public static ToolsModule_ProvideRemoteActivityHelperFactory create(ToolsModule module, Provider<Context> contextProvider) {
        return new ToolsModule_ProvideRemoteActivityHelperFactory(module, contextProvider);
    }

    public static RemoteActivityHelper provideRemoteActivityHelper(ToolsModule instance, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
        // null helper.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteActivityHelper(context));
    }
}
