/*
 * Supplies FreeWalkConfigDataClient to the graph. get reads a DataClient from the provider, passes
 * it to DataClientModule and returns the module's result once it is known not to be null. The
 * factory holds no instance of its own.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.FreeWalkConfigDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideFreeWalkInfoDataClientFactory implements Factory<FreeWalkConfigDataClient> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideFreeWalkInfoDataClientFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final FreeWalkConfigDataClient get() {
    return provideFreeWalkInfoDataClient(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideFreeWalkInfoDataClientFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideFreeWalkInfoDataClientFactory(module, dataClientProvider);
  }

  /**
   * A null return from the module is reported as NullPointerException.
   */
  public static FreeWalkConfigDataClient provideFreeWalkInfoDataClient(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFreeWalkInfoDataClient(dataClient));
  }
}
