/*
 * Supplies ValidateBillingProductsInteractor, which InteractorModule builds from a BillingManager
 * obtained from its provider at call time. The module result is returned after a non-null check.
 * The factory keeps only the module and the provider, so each get builds through the module again.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_billing.domain.interactor.ValidateBillingProductsInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_billing.billing_manager.BillingManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideValidateBillingProductsInteractorFactory implements Factory<ValidateBillingProductsInteractor> {
  private final InteractorModule module;
  private final Provider<BillingManager> billingManagerProvider;

  public InteractorModule_ProvideValidateBillingProductsInteractorFactory(InteractorModule module, Provider<BillingManager> billingManagerProvider) {
    this.module = module;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public final ValidateBillingProductsInteractor get() {
    return provideValidateBillingProductsInteractor(module, billingManagerProvider.get());
  }

  public static InteractorModule_ProvideValidateBillingProductsInteractorFactory create(InteractorModule module, Provider<BillingManager> billingManagerProvider) {
    return new InteractorModule_ProvideValidateBillingProductsInteractorFactory(module, billingManagerProvider);
  }

  /**
   * Used when a BillingManager is already at hand. A null result raises NullPointerException.
   */
  public static ValidateBillingProductsInteractor provideValidateBillingProductsInteractor(InteractorModule instance, BillingManager billingManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateBillingProductsInteractor(billingManager));
  }
}
