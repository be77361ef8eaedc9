/*
 * Produces HistoryDailyGoalsApiService instances for Dagger from a Retrofit. get() takes a
 * Retrofit from the provider on every call and forwards it with the held ProviderModule to the
 * static provideHistoryDailyGoalsApiService, whose null check turns a null module result into a
 * NullPointerException.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.history.daily_goals.network.HistoryDailyGoalsApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit HistoryDailyGoalsApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideHistoryDailyGoalsApiServiceFactory implements Factory<HistoryDailyGoalsApiService> {
  private final ProviderModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideHistoryDailyGoalsApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final HistoryDailyGoalsApiService get() {
    // No caching: each call resolves Retrofit and calls the module anew.
    return provideHistoryDailyGoalsApiService(module, retrofitProvider.get());
  }

  /**
   * Does the same as the public constructor: stores the module and the provider without calling
   * either.
   */
  public static ProviderModule_ProvideHistoryDailyGoalsApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideHistoryDailyGoalsApiServiceFactory(module, retrofitProvider);
  }

  public static HistoryDailyGoalsApiService provideHistoryDailyGoalsApiService(ProviderModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDailyGoalsApiService(retrofit));
  }
}
