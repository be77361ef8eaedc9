package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.ui.payment.state.WalkBillingViewModel;

/**
 * Supplies WalkBillingViewModel.Factory, the nested factory type rather than the view model
 * itself. The binding has no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideBillingViewModelFactoryFactory implements Factory<WalkBillingViewModel.Factory> {

    @Override
    public WalkBillingViewModel.Factory get() {
        throw null;
    }
}
