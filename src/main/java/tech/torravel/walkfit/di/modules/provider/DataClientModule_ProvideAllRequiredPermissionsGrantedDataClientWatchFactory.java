/*
 * Supplies the Watch variant of AllRequiredPermissionsGrantedDataClient to the dependency graph.
 * Each get pulls a DataClient from its provider, hands it to the module's provide method and
 * returns the result after a non-null check. This class holds no cached instance, so every call
 * goes back to the module.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AllRequiredPermissionsGrantedDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAllRequiredPermissionsGrantedDataClientWatchFactory implements Factory<AllRequiredPermissionsGrantedDataClient.Watch> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideAllRequiredPermissionsGrantedDataClientWatchFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final AllRequiredPermissionsGrantedDataClient.Watch get() {
    return provideAllRequiredPermissionsGrantedDataClientWatch(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideAllRequiredPermissionsGrantedDataClientWatchFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideAllRequiredPermissionsGrantedDataClientWatchFactory(module, dataClientProvider);
  }

  public static AllRequiredPermissionsGrantedDataClient.Watch provideAllRequiredPermissionsGrantedDataClientWatch(DataClientModule instance, DataClient dataClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // since a provided binding must not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideAllRequiredPermissionsGrantedDataClientWatch(dataClient));
  }
}
