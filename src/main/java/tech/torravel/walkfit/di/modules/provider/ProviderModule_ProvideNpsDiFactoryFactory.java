/*
 * Supplies an NpsDiFactory to Dagger, built from an application Context and a FeedbackApiService.
 * get() resolves both providers in that order and hands them, with the stored ProviderModule, to
 * the static provideNpsDiFactory, which calls the module and converts a null result into a
 * NullPointerException. ScopeMetadata marks the binding as singleton, yet this class builds a new
 * object on each get(), so any single shared instance depends on a caching wrapper.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.fitapps_nps.NpsDiFactory;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_nps.data.network.FeedbackApiService;

/**
 * Dagger Factory for the NpsDiFactory that ProviderModule provides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProviderModule_ProvideNpsDiFactoryFactory implements Factory<NpsDiFactory> {
  private final ProviderModule module;
  private final Provider<Context> contextProvider;
  /**
   * Resolved only when get() runs, so no FeedbackApiService is requested while the factory is
   * merely constructed.
   */
  private final Provider<FeedbackApiService> feedbackApiServiceProvider;

  public ProviderModule_ProvideNpsDiFactoryFactory(ProviderModule module, Provider<Context> contextProvider, Provider<FeedbackApiService> feedbackApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.feedbackApiServiceProvider = feedbackApiServiceProvider;
  }

  @Override
  public final NpsDiFactory get() {
    return provideNpsDiFactory(module, contextProvider.get(), feedbackApiServiceProvider.get());
  }

  public static ProviderModule_ProvideNpsDiFactoryFactory create(ProviderModule module, Provider<Context> contextProvider, Provider<FeedbackApiService> feedbackApiServiceProvider) {
    return new ProviderModule_ProvideNpsDiFactoryFactory(module, contextProvider, feedbackApiServiceProvider);
  }

  public static NpsDiFactory provideNpsDiFactory(ProviderModule instance, Context context, FeedbackApiService feedbackApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNpsDiFactory(context, feedbackApiService));
  }
}
