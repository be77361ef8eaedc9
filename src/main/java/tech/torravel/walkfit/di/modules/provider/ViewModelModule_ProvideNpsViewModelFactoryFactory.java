package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.ui.NpsViewModel;

/**
 * Supplies NpsViewModel.Factory. The doubled Factory in the name reflects a Dagger factory
 * producing another factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideNpsViewModelFactoryFactory implements Factory<NpsViewModel.Factory> {

    @Override
    public NpsViewModel.Factory get() {
        throw null;
    }
}
