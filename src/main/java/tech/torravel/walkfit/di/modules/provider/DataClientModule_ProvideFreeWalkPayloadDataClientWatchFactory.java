/*
 * Supplies FreeWalkPayloadDataClient.Watch. get obtains a DataClient from the provider at call
 * time, asks the module's watch method to wrap it and returns the result after a non-null check.
 * This class caches no result.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.base.FreeWalkPayloadDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideFreeWalkPayloadDataClientWatchFactory implements Factory<FreeWalkPayloadDataClient.Watch> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideFreeWalkPayloadDataClientWatchFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final FreeWalkPayloadDataClient.Watch get() {
    return provideFreeWalkPayloadDataClientWatch(module, dataClientProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The arguments are only stored until get is called.
   */
  public static DataClientModule_ProvideFreeWalkPayloadDataClientWatchFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideFreeWalkPayloadDataClientWatchFactory(module, dataClientProvider);
  }

  /**
   * Throws NullPointerException if the module gives back null rather than a client.
   */
  public static FreeWalkPayloadDataClient.Watch provideFreeWalkPayloadDataClientWatch(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFreeWalkPayloadDataClientWatch(dataClient));
  }
}
