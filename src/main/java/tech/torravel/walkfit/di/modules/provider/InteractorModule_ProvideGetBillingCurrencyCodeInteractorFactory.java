/*
 * Supplies GetBillingCurrencyCodeInteractor, built by InteractorModule from a BillingManager taken
 * from its provider. get reads the provider, calls the module and returns the result once it is
 * known to be non-null. No instance is cached here, so each call builds through the module again.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_billing.domain.interactor.GetBillingCurrencyCodeInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_billing.billing_manager.BillingManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetBillingCurrencyCodeInteractorFactory implements Factory<GetBillingCurrencyCodeInteractor> {
  private final InteractorModule module;
  /**
   * Held as a provider so that the BillingManager is only requested when the interactor is.
   */
  private final Provider<BillingManager> billingManagerProvider;

  public InteractorModule_ProvideGetBillingCurrencyCodeInteractorFactory(InteractorModule module, Provider<BillingManager> billingManagerProvider) {
    this.module = module;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public final GetBillingCurrencyCodeInteractor get() {
    return provideGetBillingCurrencyCodeInteractor(module, billingManagerProvider.get());
  }

  public static InteractorModule_ProvideGetBillingCurrencyCodeInteractorFactory create(InteractorModule module, Provider<BillingManager> billingManagerProvider) {
    return new InteractorModule_ProvideGetBillingCurrencyCodeInteractorFactory(module, billingManagerProvider);
  }

  /**
   * Takes the BillingManager directly and throws NullPointerException on a null module result.
   */
  public static GetBillingCurrencyCodeInteractor provideGetBillingCurrencyCodeInteractor(InteractorModule instance, BillingManager billingManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBillingCurrencyCodeInteractor(billingManager));
  }
}
