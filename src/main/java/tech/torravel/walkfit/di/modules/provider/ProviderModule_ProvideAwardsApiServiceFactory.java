/*
 * Supplies AwardsApiService to Dagger. The component gets this factory through create, and each
 * get resolves the shared Retrofit and passes it to the static method that calls the module and
 * rejects null.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.awards.network.AwardsApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit AwardsApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideAwardsApiServiceFactory implements Factory<AwardsApiService> {
  private final ProviderModule module;
  /**
   * A Provider, so Retrofit is looked up only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideAwardsApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final AwardsApiService get() {
    return provideAwardsApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideAwardsApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideAwardsApiServiceFactory(module, retrofitProvider);
  }

  public static AwardsApiService provideAwardsApiService(ProviderModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null; retrofit.create itself
    // returns a proxy, not null.
    return Preconditions.checkNotNullFromProvides(instance.provideAwardsApiService(retrofit));
  }
}
