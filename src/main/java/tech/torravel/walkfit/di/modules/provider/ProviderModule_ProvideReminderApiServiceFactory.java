/*
 * Gives Dagger a ReminderApiService created by the held ProviderModule from a Retrofit. get()
 * resolves retrofitProvider on every call and delegates to the static provideReminderApiService,
 * which wraps the module call in a null check.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.walkfit.data.reminder.network.ReminderApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger Factory for the Retrofit ReminderApiService that ProviderModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_ProvideReminderApiServiceFactory implements Factory<ReminderApiService> {
  private final ProviderModule module;
  /**
   * A provider, not a Retrofit, so the Retrofit is obtained only when a ReminderApiService is
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProviderModule_ProvideReminderApiServiceFactory(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final ReminderApiService get() {
    return provideReminderApiService(module, retrofitProvider.get());
  }

  public static ProviderModule_ProvideReminderApiServiceFactory create(ProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new ProviderModule_ProvideReminderApiServiceFactory(module, retrofitProvider);
  }

  public static ReminderApiService provideReminderApiService(ProviderModule instance, Retrofit retrofit) {
    // A null module result becomes a NullPointerException here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideReminderApiService(retrofit));
  }
}
