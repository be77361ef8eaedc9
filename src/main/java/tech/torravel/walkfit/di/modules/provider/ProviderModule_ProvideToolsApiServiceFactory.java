/*
 * Supplies the ToolsApiService by passing the graph's Retrofit instance to the module's
 * provideToolsApiService and rejecting a null result with a NullPointerException. No scope is
 * recorded, so the component calls the module method again on every request for the service.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.tools.network.ToolsApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit ToolsApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideToolsApiServiceFactory implements Factory<ToolsApiService> {
  private final ProviderModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideToolsApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final ToolsApiService get() {
    // Retrofit is requested anew on each get; whether the same instance comes back depends on how
    // the Retrofit binding is scoped, not on this factory.
    return provideToolsApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideToolsApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideToolsApiServiceFactory(module, retrofitProvider);
  }

  public static ToolsApiService provideToolsApiService(ProviderModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideToolsApiService(retrofit));
  }
}
