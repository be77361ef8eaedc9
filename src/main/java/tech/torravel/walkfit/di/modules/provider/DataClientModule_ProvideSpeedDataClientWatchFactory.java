/*
 * Supplies SpeedDataClient.Watch by handing a DataClient from the provider to DataClientModule and
 * returning the checked result. This class produces only the watch variant of SpeedDataClient.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.SpeedDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideSpeedDataClientWatchFactory implements Factory<SpeedDataClient.Watch> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideSpeedDataClientWatchFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final SpeedDataClient.Watch get() {
    return provideSpeedDataClientWatch(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideSpeedDataClientWatchFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideSpeedDataClientWatchFactory(module, dataClientProvider);
  }

  /**
   * Callers that already hold a DataClient can use this directly. A null module result throws
   * NullPointerException.
   */
  public static SpeedDataClient.Watch provideSpeedDataClientWatch(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedDataClientWatch(dataClient));
  }
}
