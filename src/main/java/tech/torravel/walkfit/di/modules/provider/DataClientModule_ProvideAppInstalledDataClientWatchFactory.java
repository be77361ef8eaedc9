/*
 * Supplies AppInstalledDataClient.Watch. get fetches a DataClient from the provider, passes it to
 * the module's watch provide method and returns the non-null result. It mirrors the phone factory
 * except for the module method and the result type.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAppInstalledDataClientWatchFactory implements Factory<AppInstalledDataClient.Watch> {
  /**
   * This module instance has the method that actually builds the client, and it is used on every
   * get.
   */
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideAppInstalledDataClientWatchFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final AppInstalledDataClient.Watch get() {
    return provideAppInstalledDataClientWatch(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideAppInstalledDataClientWatchFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideAppInstalledDataClientWatchFactory(module, dataClientProvider);
  }

  public static AppInstalledDataClient.Watch provideAppInstalledDataClientWatch(DataClientModule instance, DataClient dataClient) {
    // A null from the module is turned into a NullPointerException here instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInstalledDataClientWatch(dataClient));
  }
}
