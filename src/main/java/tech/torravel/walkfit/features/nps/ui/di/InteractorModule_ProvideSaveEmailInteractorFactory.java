package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.SaveEmailInteractor;

/**
 * Dagger Factory for SaveEmailInteractor; the component obtains this interactor by calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideSaveEmailInteractorFactory implements Factory<SaveEmailInteractor> {
  @Override
  public final SaveEmailInteractor get() {
    throw null;
  }
}
