package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.GetPeriodInteractor;

/**
 * Dagger Factory for GetPeriodInteractor; the component obtains this interactor by calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetPeriodInteractorFactory implements Factory<GetPeriodInteractor> {
  @Override
  public final GetPeriodInteractor get() {
    throw null;
  }
}
