package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.DeleteLocalNpsDataInteractor;

/**
 * Dagger Factory for DeleteLocalNpsDataInteractor; the component obtains this interactor by
 * calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideDeleteLocalNpsDataInteractorFactory implements Factory<DeleteLocalNpsDataInteractor> {
  @Override
  public final DeleteLocalNpsDataInteractor get() {
    throw null;
  }
}
