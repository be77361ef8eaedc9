/*
 * Dagger factory that builds an IncreaseActiveDayInteractor by resolving a NpsDiFactory from its
 * provider and calling InteractorModule.provideIncreaseActiveDayInteractor with it.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.IncreaseActiveDayInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideIncreaseActiveDayInteractorFactory implements Factory<IncreaseActiveDayInteractor> {
  private final InteractorModule module;
  /**
   * Kept unresolved until get() runs, so creating this factory does not build a NpsDiFactory.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideIncreaseActiveDayInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final IncreaseActiveDayInteractor get() {
    // Every call runs the provider and the module again; any reuse of one interactor must come
    // from scoping around this factory.
    return provideIncreaseActiveDayInteractor(module, npsDiFactoryProvider.get());
  }

  public static InteractorModule_ProvideIncreaseActiveDayInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideIncreaseActiveDayInteractorFactory(module, npsDiFactoryProvider);
  }

  public static IncreaseActiveDayInteractor provideIncreaseActiveDayInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    // Static form for callers that already hold the NpsDiFactory; a null from the module throws
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideIncreaseActiveDayInteractor(npsDiFactory));
  }
}
