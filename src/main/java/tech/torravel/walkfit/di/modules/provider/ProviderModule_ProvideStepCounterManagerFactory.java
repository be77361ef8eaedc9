/*
 * Builds the StepCounterManager for Dagger from an application Context: get() resolves
 * contextProvider and passes the Context with the held ProviderModule to the static
 * provideStepCounterManager, which calls the module and throws on null. Although ScopeMetadata
 * records singleton scope, this factory creates a new manager per get() unless something that
 * caches wraps it.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger Factory for the StepCounterManager that ProviderModule provides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProviderModule_ProvideStepCounterManagerFactory implements Factory<StepCounterManager> {
  private final ProviderModule module;
  /**
   * Delivers the Context bound with the ApplicationContext qualifier named in QualifierMetadata.
   */
  private final Provider<Context> contextProvider;

  public ProviderModule_ProvideStepCounterManagerFactory(ProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final StepCounterManager get() {
    return provideStepCounterManager(module, contextProvider.get());
  }

  public static ProviderModule_ProvideStepCounterManagerFactory create(ProviderModule module, Provider<Context> contextProvider) {
    return new ProviderModule_ProvideStepCounterManagerFactory(module, contextProvider);
  }

  public static StepCounterManager provideStepCounterManager(ProviderModule instance, Context context) {
    // The Context is the only argument the module receives for building the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideStepCounterManager(context));
  }
}
