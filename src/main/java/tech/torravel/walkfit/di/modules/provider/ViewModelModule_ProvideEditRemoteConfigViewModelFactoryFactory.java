/*
 * Dagger factory for EditRemoteConfigViewModel.Factory: get() resolves a DebugPrefsManager and a
 * RemoteConfigSource, in that order, and passes them to
 * ViewModelModule.provideEditRemoteConfigViewModelFactory. Both dependencies are held as
 * providers, so they are resolved only when get() runs, and the module result must be non-null.
 * The static create and provide methods follow the same path for generated component code.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_debugmenu.remote_config.ui.EditRemoteConfigViewModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager;
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideEditRemoteConfigViewModelFactoryFactory implements Factory<EditRemoteConfigViewModel.Factory> {

    private final ViewModelModule module;
    /**
     * Unqualified bindings, as the empty qualifier metadata shows; any DebugPrefsManager in the
     * graph satisfies this one.
     */
    private final Provider<DebugPrefsManager> debugPrefsManagerProvider;
    private final Provider<RemoteConfigSource> remoteConfigSourceProvider;

    public ViewModelModule_ProvideEditRemoteConfigViewModelFactoryFactory(ViewModelModule module, Provider<DebugPrefsManager> debugPrefsManagerProvider, Provider<RemoteConfigSource> remoteConfigSourceProvider) {
        this.module = module;
        this.debugPrefsManagerProvider = debugPrefsManagerProvider;
        this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    }

    @Override
    public EditRemoteConfigViewModel.Factory get() {
        // Both providers are queried on every call; their own scopes decide whether they return
        // shared or new instances.
        return provideEditRemoteConfigViewModelFactory(module, debugPrefsManagerProvider.get(), remoteConfigSourceProvider.get());
    }

    public static ViewModelModule_ProvideEditRemoteConfigViewModelFactoryFactory create(ViewModelModule module, Provider<DebugPrefsManager> debugPrefsManagerProvider, Provider<RemoteConfigSource> remoteConfigSourceProvider) {
        return new ViewModelModule_ProvideEditRemoteConfigViewModelFactoryFactory(module, debugPrefsManagerProvider, remoteConfigSourceProvider);
    }

    public static EditRemoteConfigViewModel.Factory provideEditRemoteConfigViewModelFactory(ViewModelModule instance, DebugPrefsManager debugPrefsManager, RemoteConfigSource remoteConfigSource) {
        // Same null check as get(): a null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideEditRemoteConfigViewModelFactory(debugPrefsManager, remoteConfigSource));
    }
}
