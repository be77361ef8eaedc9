package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_billing.domain.interactor.GetBillingCurrencyCodeInteractor;

/**
 * Dagger Factory supplying GetBillingCurrencyCodeInteractor from the fitapps_billing package
 * through InteractorModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetBillingCurrencyCodeInteractorFactory implements Factory<GetBillingCurrencyCodeInteractor> {
  @Override
  public final GetBillingCurrencyCodeInteractor get() {
    throw null;
  }
}
