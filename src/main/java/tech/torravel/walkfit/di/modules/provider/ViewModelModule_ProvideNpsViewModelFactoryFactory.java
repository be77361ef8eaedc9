/*
 * Supplies NpsMviViewModel.Factory by calling ViewModelModule.provideNpsViewModelFactory, which
 * takes no injected arguments, so the only state is the module instance.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.ui.NpsMviViewModel;
import dagger.internal.Preconditions;

/**
 * Supplies NpsMviViewModel.Factory. The doubled Factory in the name reflects a Dagger factory
 * producing another factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideNpsViewModelFactoryFactory implements Factory<NpsMviViewModel.Factory> {

    /**
     * The sole field; with no dependency providers, get() resolves nothing before calling the
     * module.
     */
    private final ViewModelModule module;

    public ViewModelModule_ProvideNpsViewModelFactoryFactory(ViewModelModule module) {
        this.module = module;
    }

    @Override
    public NpsMviViewModel.Factory get() {
        // Calls the module anew on each get(); this unscoped factory caches nothing.
        return provideNpsViewModelFactory(module);
    }

    public static ViewModelModule_ProvideNpsViewModelFactoryFactory create(ViewModelModule module) {
        return new ViewModelModule_ProvideNpsViewModelFactoryFactory(module);
    }

    public static NpsMviViewModel.Factory provideNpsViewModelFactory(ViewModelModule instance) {
        // Throws NullPointerException if the module returns null, instead of injecting null.
        return Preconditions.checkNotNullFromProvides(instance.provideNpsViewModelFactory());
    }
}
