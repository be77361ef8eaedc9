/*
 * Dagger factory that produces a NeedToSkipEmailFlowInteractor by handing the NpsDiFactory from
 * its provider to InteractorModule.provideNeedToSkipEmailFlowInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.NeedToSkipEmailFlowInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideNeedToSkipEmailFlowInteractorFactory implements Factory<NeedToSkipEmailFlowInteractor> {
  private final InteractorModule module;
  /**
   * Held as a provider so the NpsDiFactory is resolved lazily on each get() instead of when this
   * factory is constructed.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideNeedToSkipEmailFlowInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final NeedToSkipEmailFlowInteractor get() {
    // Calls the module on every request; any sharing of one interactor has to come from a scope
    // applied around this factory.
    return provideNeedToSkipEmailFlowInteractor(module, npsDiFactoryProvider.get());
  }

  /**
   * Static builder the component calls to wire in the module instance and the NpsDiFactory
   * provider, both fixed afterwards.
   */
  public static InteractorModule_ProvideNeedToSkipEmailFlowInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideNeedToSkipEmailFlowInteractorFactory(module, npsDiFactoryProvider);
  }

  public static NeedToSkipEmailFlowInteractor provideNeedToSkipEmailFlowInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    // A null from the module throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNeedToSkipEmailFlowInteractor(npsDiFactory));
  }
}
