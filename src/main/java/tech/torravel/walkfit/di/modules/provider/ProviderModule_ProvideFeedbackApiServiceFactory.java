/*
 * Supplies FeedbackApiService instances to Dagger by passing a Retrofit, taken from
 * retrofitProvider on each get() call, to the static provideFeedbackApiService, which calls the
 * held ProviderModule and refuses null. The static method can also be called directly with a
 * module and a Retrofit, skipping the provider.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.fitapps_nps.data.network.FeedbackApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the FeedbackApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideFeedbackApiServiceFactory implements Factory<FeedbackApiService> {
  private final ProviderModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideFeedbackApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final FeedbackApiService get() {
    // Each call makes a fresh provider lookup and a fresh module call; this class keeps no
    // instance.
    return provideFeedbackApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideFeedbackApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideFeedbackApiServiceFactory(module, retrofitProvider);
  }

  public static FeedbackApiService provideFeedbackApiService(ProviderModule instance, Retrofit retrofit) {
    // A null from the module ends in a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackApiService(retrofit));
  }
}
