package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.GetEmailInteractor;

/**
 * Dagger Factory for GetEmailInteractor; the component obtains this interactor by calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetEmailInteractorFactory implements Factory<GetEmailInteractor> {
  @Override
  public final GetEmailInteractor get() {
    throw null;
  }
}
