/*
 * Dagger factory that supplies a DeleteLocalNpsDataInteractor by passing the NpsDiFactory from its
 * provider to InteractorModule.provideDeleteLocalNpsDataInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.DeleteLocalNpsDataInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideDeleteLocalNpsDataInteractorFactory implements Factory<DeleteLocalNpsDataInteractor> {
  private final InteractorModule module;
  /**
   * Queried afresh on each get(), so how often a NpsDiFactory is built depends on that provider's
   * own scope.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideDeleteLocalNpsDataInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final DeleteLocalNpsDataInteractor get() {
    // Nothing is cached here: each call asks the module again, so any reuse of the interactor must
    // come from the module or from a scoped provider that wraps this factory.
    return provideDeleteLocalNpsDataInteractor(module, npsDiFactoryProvider.get());
  }

  public static InteractorModule_ProvideDeleteLocalNpsDataInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideDeleteLocalNpsDataInteractorFactory(module, npsDiFactoryProvider);
  }

  public static DeleteLocalNpsDataInteractor provideDeleteLocalNpsDataInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    // A null from the module throws here instead of being injected, because
    // checkNotNullFromProvides rejects null @Provides results.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteLocalNpsDataInteractor(npsDiFactory));
  }
}
