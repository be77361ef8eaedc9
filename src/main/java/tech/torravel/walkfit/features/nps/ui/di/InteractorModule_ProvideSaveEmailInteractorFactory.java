/*
 * Dagger factory that yields a SaveEmailInteractor by passing the NpsDiFactory obtained from its
 * provider to InteractorModule.provideSaveEmailInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.SaveEmailInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideSaveEmailInteractorFactory implements Factory<SaveEmailInteractor> {
  private final InteractorModule module;
  /**
   * The NpsDiFactory is taken from this provider afresh each time get() runs and is not stored.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideSaveEmailInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final SaveEmailInteractor get() {
    // Each call asks the module again and keeps no result, so repeated gets may build separate
    // interactors unless scoped elsewhere.
    return provideSaveEmailInteractor(module, npsDiFactoryProvider.get());
  }

  public static InteractorModule_ProvideSaveEmailInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideSaveEmailInteractorFactory(module, npsDiFactoryProvider);
  }

  public static SaveEmailInteractor provideSaveEmailInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    // The module's result must be non-null; checkNotNullFromProvides throws otherwise, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveEmailInteractor(npsDiFactory));
  }
}
