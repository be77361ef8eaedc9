/*
 * Dagger factory that yields an EnqueueSendFeedbackWorkerInteractor by resolving a NpsDiFactory
 * from its provider and passing it to InteractorModule.provideEnqueueSendFeedbackWorkerInteractor.
 */
package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.NpsDiFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideEnqueueSendFeedbackWorkerInteractorFactory implements Factory<EnqueueSendFeedbackWorkerInteractor> {
  private final InteractorModule module;
  /**
   * Kept as a provider rather than a resolved value, so the NpsDiFactory is not looked up until
   * get() runs.
   */
  private final Provider<NpsDiFactory> npsDiFactoryProvider;

  public InteractorModule_ProvideEnqueueSendFeedbackWorkerInteractorFactory(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    this.module = module;
    this.npsDiFactoryProvider = npsDiFactoryProvider;
  }

  @Override
  public final EnqueueSendFeedbackWorkerInteractor get() {
    // Each call resolves the provider and calls the module again; this class holds no instance
    // between calls.
    return provideEnqueueSendFeedbackWorkerInteractor(module, npsDiFactoryProvider.get());
  }

  /**
   * Static builder the component uses to wire the factory; the module and provider passed here
   * stay fixed for the factory's lifetime.
   */
  public static InteractorModule_ProvideEnqueueSendFeedbackWorkerInteractorFactory create(InteractorModule module, Provider<NpsDiFactory> npsDiFactoryProvider) {
    return new InteractorModule_ProvideEnqueueSendFeedbackWorkerInteractorFactory(module, npsDiFactoryProvider);
  }

  public static EnqueueSendFeedbackWorkerInteractor provideEnqueueSendFeedbackWorkerInteractor(InteractorModule instance, NpsDiFactory npsDiFactory) {
    // Static so that component code holding a resolved NpsDiFactory can call the module without a
    // factory instance; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideEnqueueSendFeedbackWorkerInteractor(npsDiFactory));
  }
}
