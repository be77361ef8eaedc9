/*
 * Gives Dagger a HistoryActivityApiService: each get() fetches a Retrofit from retrofitProvider
 * and passes it, with the stored ProviderModule, to the static provideHistoryActivityApiService,
 * which delegates to the module and checks the result for null. No result is stored, so repeated
 * get() calls repeat the module call.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.history.activities.network.HistoryActivityApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit HistoryActivityApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideHistoryActivityApiServiceFactory implements Factory<HistoryActivityApiService> {
  private final ProviderModule module;
  /**
   * Looked up only inside get(), so creating the factory never forces a Retrofit to be built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideHistoryActivityApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final HistoryActivityApiService get() {
    return provideHistoryActivityApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideHistoryActivityApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideHistoryActivityApiServiceFactory(module, retrofitProvider);
  }

  public static HistoryActivityApiService provideHistoryActivityApiService(ProviderModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryActivityApiService(retrofit));
  }
}
