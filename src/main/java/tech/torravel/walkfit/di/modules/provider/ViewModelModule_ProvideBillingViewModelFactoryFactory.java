/*
 * Supplies WalkBillingViewModel.Factory by resolving a PaymentHelper on each get() and passing it
 * to ViewModelModule.provideBillingViewModelFactory; the doubled Factory in the class name is
 * Dagger's factory wrapped around that nested Factory type.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.ui.payment.state.WalkBillingViewModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_billing.ui.PaymentHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideBillingViewModelFactoryFactory implements Factory<WalkBillingViewModel.Factory> {

    private final ViewModelModule module;
    /**
     * Resolved in get(), so the PaymentHelper binding is not requested when this factory is
     * constructed.
     */
    private final Provider<PaymentHelper> paymentHelperProvider;

    public ViewModelModule_ProvideBillingViewModelFactoryFactory(ViewModelModule module, Provider<PaymentHelper> paymentHelperProvider) {
        this.module = module;
        this.paymentHelperProvider = paymentHelperProvider;
    }

    @Override
    public WalkBillingViewModel.Factory get() {
        // Each call returns whatever the module builds from the current PaymentHelper; this
        // unscoped factory caches nothing.
        return provideBillingViewModelFactory(module, paymentHelperProvider.get());
    }

    public static ViewModelModule_ProvideBillingViewModelFactoryFactory create(ViewModelModule module, Provider<PaymentHelper> paymentHelperProvider) {
        return new ViewModelModule_ProvideBillingViewModelFactoryFactory(module, paymentHelperProvider);
    }

    public static WalkBillingViewModel.Factory provideBillingViewModelFactory(ViewModelModule instance, PaymentHelper paymentHelper) {
        // A null result from the module fails fast here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBillingViewModelFactory(paymentHelper));
    }
}
