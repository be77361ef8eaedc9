package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.IncreaseActiveDayInteractor;

/**
 * Dagger Factory for IncreaseActiveDayInteractor; the component obtains this interactor by calling
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideIncreaseActiveDayInteractorFactory implements Factory<IncreaseActiveDayInteractor> {
  @Override
  public final IncreaseActiveDayInteractor get() {
    throw null;
  }
}
