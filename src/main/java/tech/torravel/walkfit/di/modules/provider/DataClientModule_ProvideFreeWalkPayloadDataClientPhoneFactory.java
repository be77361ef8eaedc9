/*
 * Supplies FreeWalkPayloadDataClient.Phone to the graph by calling DataClientModule with a
 * DataClient taken from its provider. The result passes a non-null check before get returns it.
 * Since nothing is stored here, repeated get calls each invoke the module.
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
public final class DataClientModule_ProvideFreeWalkPayloadDataClientPhoneFactory implements Factory<FreeWalkPayloadDataClient.Phone> {
  /**
   * The module and provider are fixed at construction and read on every get.
   */
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideFreeWalkPayloadDataClientPhoneFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final FreeWalkPayloadDataClient.Phone get() {
    return provideFreeWalkPayloadDataClientPhone(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideFreeWalkPayloadDataClientPhoneFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideFreeWalkPayloadDataClientPhoneFactory(module, dataClientProvider);
  }

  /**
   * Follows the same steps as get, but with the DataClient passed in. It throws
   * NullPointerException on a null module result.
   */
  public static FreeWalkPayloadDataClient.Phone provideFreeWalkPayloadDataClientPhone(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFreeWalkPayloadDataClientPhone(dataClient));
  }
}
