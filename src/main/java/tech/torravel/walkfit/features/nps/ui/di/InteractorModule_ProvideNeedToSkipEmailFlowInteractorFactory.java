package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.NeedToSkipEmailFlowInteractor;

/**
 * Dagger Factory for NeedToSkipEmailFlowInteractor; the component obtains this interactor by
 * calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideNeedToSkipEmailFlowInteractorFactory implements Factory<NeedToSkipEmailFlowInteractor> {
  @Override
  public final NeedToSkipEmailFlowInteractor get() {
    throw null;
  }
}
