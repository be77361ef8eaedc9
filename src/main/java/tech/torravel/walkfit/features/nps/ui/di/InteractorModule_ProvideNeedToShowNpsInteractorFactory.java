/*
 * Dagger factory that supplies a NeedToShowNpsInteractor by passing a NpsDiFactory from its
 * provider to InteractorModule.provideNeedToShowNpsInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.NeedToShowNpsInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideNeedToShowNpsInteractorFactory implements Factory<NeedToShowNpsInteractor> {
  private final InteractorModule module;
  /**
   * Queried on each get() call, never cached here, so the NpsDiFactory seen depends on the
   * provider's scope.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideNeedToShowNpsInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final NeedToShowNpsInteractor get() {
    // No instance is kept between calls; each call goes back to the module for a new result.
    return provideNeedToShowNpsInteractor(module, npsDiFactoryProvider.get());
  }

  public static InteractorModule_ProvideNeedToShowNpsInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideNeedToShowNpsInteractorFactory(module, npsDiFactoryProvider);
  }

  /**
   * Guarded by checkNotNullFromProvides, so a null returned by the module surfaces as an exception
   * at this call.
   */
  public static NeedToShowNpsInteractor provideNeedToShowNpsInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNeedToShowNpsInteractor(npsDiFactory));
  }
}
