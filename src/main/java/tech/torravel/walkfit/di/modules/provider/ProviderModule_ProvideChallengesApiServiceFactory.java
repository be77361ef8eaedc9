/*
 * Supplies ChallengesApiService. get resolves Retrofit from its provider and forwards it, with the
 * module, to the static provide method, which lets the component call the module directly without
 * a factory instance.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.challenges.network.ChallengesApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit ChallengesApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideChallengesApiServiceFactory implements Factory<ChallengesApiService> {
  /**
   * Module instance whose provideChallengesApiService performs the retrofit.create call.
   */
  private final ProviderModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideChallengesApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final ChallengesApiService get() {
    return provideChallengesApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideChallengesApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideChallengesApiServiceFactory(module, retrofitProvider);
  }

  public static ChallengesApiService provideChallengesApiService(ProviderModule instance, Retrofit retrofit) {
    // Unscoped, so every call builds a new proxy; a null from the module surfaces here as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChallengesApiService(retrofit));
  }
}
