/*
 * Hands Dagger an IntegrationsApiService derived from Retrofit. The factory stores only the
 * ProviderModule and a Retrofit provider; get() resolves the provider and passes both to the
 * static provideIntegrationsApiService, which calls the module and rejects null.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.integrations.network.IntegrationsApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit IntegrationsApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideIntegrationsApiServiceFactory implements Factory<IntegrationsApiService> {
  private final ProviderModule module;
  /**
   * Resolved on every get() call rather than held as a Retrofit, so constructing this factory has
   * no effect on the Retrofit binding.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideIntegrationsApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final IntegrationsApiService get() {
    return provideIntegrationsApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideIntegrationsApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideIntegrationsApiServiceFactory(module, retrofitProvider);
  }

  public static IntegrationsApiService provideIntegrationsApiService(ProviderModule instance, Retrofit retrofit) {
    // A null module result raises a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrationsApiService(retrofit));
  }
}
