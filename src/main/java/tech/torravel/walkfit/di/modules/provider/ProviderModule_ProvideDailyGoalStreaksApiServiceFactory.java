/*
 * Hands Dagger a DailyGoalStreaksApiService built from Retrofit: get() resolves a Retrofit from
 * retrofitProvider and forwards it, together with the stored ProviderModule, to the static
 * provideDailyGoalStreaksApiService, which delegates to the module and rejects a null result.
 * Nothing is cached here, so each get() call asks the provider and the module again.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.streaks.network.DailyGoalStreaksApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit DailyGoalStreaksApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideDailyGoalStreaksApiServiceFactory implements Factory<DailyGoalStreaksApiService> {
  private final ProviderModule module;
  /**
   * Kept as a provider rather than a Retrofit, so no Retrofit is obtained until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideDailyGoalStreaksApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final DailyGoalStreaksApiService get() {
    return provideDailyGoalStreaksApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideDailyGoalStreaksApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideDailyGoalStreaksApiServiceFactory(module, retrofitProvider);
  }

  public static DailyGoalStreaksApiService provideDailyGoalStreaksApiService(ProviderModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideDailyGoalStreaksApiService(retrofit));
  }
}
