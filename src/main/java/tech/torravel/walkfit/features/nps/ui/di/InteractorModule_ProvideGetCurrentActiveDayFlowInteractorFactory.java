/*
 * Dagger factory that produces a GetCurrentActiveDayFlowInteractor by passing the NpsDiFactory
 * obtained from its provider to InteractorModule.provideGetCurrentActiveDayFlowInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideGetCurrentActiveDayFlowInteractorFactory implements Factory<GetCurrentActiveDayFlowInteractor> {
  private final InteractorModule module;
  /**
   * Lazy source of the NpsDiFactory, read once per get() call and never stored by this class.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideGetCurrentActiveDayFlowInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final GetCurrentActiveDayFlowInteractor get() {
    // Each call goes back to the module and can return a fresh interactor, unless a scoped
    // provider wraps this factory.
    return provideGetCurrentActiveDayFlowInteractor(module, npsDiFactoryProvider.get());
  }

  public static InteractorModule_ProvideGetCurrentActiveDayFlowInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideGetCurrentActiveDayFlowInteractorFactory(module, npsDiFactoryProvider);
  }

  /**
   * Static path for callers that already have the NpsDiFactory; checkNotNullFromProvides throws if
   * the module returns null, so the interactor is never handed out as null.
   */
  public static GetCurrentActiveDayFlowInteractor provideGetCurrentActiveDayFlowInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentActiveDayFlowInteractor(npsDiFactory));
  }
}
