package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifierPropertyInteractor;

/**
 * Dagger Factory supplying IsNeedToShowIdentifierPropertyInteractor from the fitapps_debugmenu
 * package through InteractorModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideIsNeedToShowIdentifierPropertyInteractorFactory implements Factory<IsNeedToShowIdentifierPropertyInteractor> {
  @Override
  public final IsNeedToShowIdentifierPropertyInteractor get() {
    throw null;
  }
}
