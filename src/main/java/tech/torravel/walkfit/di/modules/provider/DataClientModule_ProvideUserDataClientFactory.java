/*
 * Supplies UserDataClient to the graph. get takes a DataClient from the provider, asks the module
 * to build the client and returns it only if it is not null.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.UserDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideUserDataClientFactory implements Factory<UserDataClient> {
  /**
   * Kept for the lifetime of the factory and called on every get.
   */
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideUserDataClientFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final UserDataClient get() {
    return provideUserDataClient(module, dataClientProvider.get());
  }

  /**
   * Static form of the constructor that stores both arguments for later get calls.
   */
  public static DataClientModule_ProvideUserDataClientFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideUserDataClientFactory(module, dataClientProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static UserDataClient provideUserDataClient(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataClient(dataClient));
  }
}
