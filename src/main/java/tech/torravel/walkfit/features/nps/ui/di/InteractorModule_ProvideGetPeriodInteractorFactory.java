/*
 * Dagger factory that supplies a GetPeriodInteractor by passing the NpsDiFactory from its provider
 * to InteractorModule.provideGetPeriodInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.GetPeriodInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetPeriodInteractorFactory implements Factory<GetPeriodInteractor> {
  private final InteractorModule module;
  /**
   * Looked up afresh on every get(), so the NpsDiFactory's lifetime follows this provider's own
   * binding scope.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideGetPeriodInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final GetPeriodInteractor get() {
    return provideGetPeriodInteractor(module, npsDiFactoryProvider.get());
  }

  /**
   * Static creation used by the component, so the module and provider are bound once and reused by
   * every later get().
   */
  public static InteractorModule_ProvideGetPeriodInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideGetPeriodInteractorFactory(module, npsDiFactoryProvider);
  }

  /**
   * The module method must not return null, or checkNotNullFromProvides throws at this point.
   */
  public static GetPeriodInteractor provideGetPeriodInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPeriodInteractor(npsDiFactory));
  }
}
