package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.NeedToShowNpsInteractor;

/**
 * Dagger Factory for NeedToShowNpsInteractor; the component obtains this interactor by calling
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideNeedToShowNpsInteractorFactory implements Factory<NeedToShowNpsInteractor> {
  @Override
  public final NeedToShowNpsInteractor get() {
    throw null;
  }
}
