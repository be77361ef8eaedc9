package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor;

/**
 * Dagger Factory for GetCurrentActiveDayFlowInteractor; the component obtains this interactor by
 * calling get() here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetCurrentActiveDayFlowInteractorFactory implements Factory<GetCurrentActiveDayFlowInteractor> {
  @Override
  public final GetCurrentActiveDayFlowInteractor get() {
    throw null;
  }
}
