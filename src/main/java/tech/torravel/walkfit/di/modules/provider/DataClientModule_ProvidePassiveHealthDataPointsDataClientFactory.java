/*
 * Supplies PassiveHealthDataPointsDataClient by passing a DataClient from its provider to the
 * module and returning the module's non-null result. This class keeps no instance between get
 * calls.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.PassiveHealthDataPointsDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvidePassiveHealthDataPointsDataClientFactory implements Factory<PassiveHealthDataPointsDataClient> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvidePassiveHealthDataPointsDataClientFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final PassiveHealthDataPointsDataClient get() {
    return providePassiveHealthDataPointsDataClient(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvidePassiveHealthDataPointsDataClientFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvidePassiveHealthDataPointsDataClientFactory(module, dataClientProvider);
  }

  /**
   * checkNotNullFromProvides returns its argument unchanged when it is not null and throws
   * NullPointerException otherwise.
   */
  public static PassiveHealthDataPointsDataClient providePassiveHealthDataPointsDataClient(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePassiveHealthDataPointsDataClient(dataClient));
  }
}
