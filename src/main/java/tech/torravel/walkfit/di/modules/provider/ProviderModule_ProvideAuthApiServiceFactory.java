/*
 * Supplies AuthApiService by resolving the Retrofit instance on each get and handing it to the
 * module's provide method, which calls retrofit.create. The empty scope metadata means nothing on
 * this path is cached, so each injection gets a new proxy over the same Retrofit.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.user.network.AuthApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit AuthApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final ProviderModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideAuthApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final AuthApiService get() {
    // Retrofit is resolved per call, not in the constructor, so building this factory does not
    // force Retrofit to be built.
    return provideAuthApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideAuthApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideAuthApiServiceFactory(module, retrofitProvider);
  }

  public static AuthApiService provideAuthApiService(ProviderModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiService(retrofit));
  }
}
