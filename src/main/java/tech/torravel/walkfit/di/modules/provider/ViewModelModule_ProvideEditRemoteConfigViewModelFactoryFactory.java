package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_debugmenu.remote_config.ui.EditRemoteConfigViewModel;

/**
 * Supplies EditRemoteConfigViewModel.Factory from the debug menu package. It yields the factory
 * type, not a view model instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideEditRemoteConfigViewModelFactoryFactory implements Factory<EditRemoteConfigViewModel.Factory> {

    @Override
    public EditRemoteConfigViewModel.Factory get() {
        throw null;
    }
}
