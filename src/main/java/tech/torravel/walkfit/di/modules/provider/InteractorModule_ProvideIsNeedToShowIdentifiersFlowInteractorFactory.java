package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifiersFlowInteractor;

/**
 * Dagger Factory supplying IsNeedToShowIdentifiersFlowInteractor from the fitapps_debugmenu
 * package through InteractorModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideIsNeedToShowIdentifiersFlowInteractorFactory implements Factory<IsNeedToShowIdentifiersFlowInteractor> {
  @Override
  public final IsNeedToShowIdentifiersFlowInteractor get() {
    throw null;
  }
}
