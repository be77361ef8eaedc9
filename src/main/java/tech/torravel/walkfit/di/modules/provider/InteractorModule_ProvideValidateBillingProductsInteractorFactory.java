package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_billing.domain.interactor.ValidateBillingProductsInteractor;

/**
 * Dagger Factory supplying ValidateBillingProductsInteractor from the fitapps_billing package
 * through InteractorModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideValidateBillingProductsInteractorFactory implements Factory<ValidateBillingProductsInteractor> {
  @Override
  public final ValidateBillingProductsInteractor get() {
    throw null;
  }
}
