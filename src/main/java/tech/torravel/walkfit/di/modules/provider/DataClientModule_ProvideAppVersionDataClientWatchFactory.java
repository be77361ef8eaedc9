/*
 * Produces AppVersionDataClient.Watch for the graph by feeding a DataClient from its provider into
 * DataClientModule. The module result is checked for null and returned as is. Nothing is cached in
 * this class, so each get yields whatever the module returns on that call.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AppVersionDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAppVersionDataClientWatchFactory implements Factory<AppVersionDataClient.Watch> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  /**
   * Stores the module and provider only. No DataClient is obtained until get runs.
   */
  public DataClientModule_ProvideAppVersionDataClientWatchFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final AppVersionDataClient.Watch get() {
    return provideAppVersionDataClientWatch(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideAppVersionDataClientWatchFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideAppVersionDataClientWatchFactory(module, dataClientProvider);
  }

  /**
   * Rejects a null module result with NullPointerException.
   */
  public static AppVersionDataClient.Watch provideAppVersionDataClientWatch(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionDataClientWatch(dataClient));
  }
}
