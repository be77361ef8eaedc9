/*
 * Supplies PassiveHealthEnableDataClient to the graph from the module's
 * providePassiveHealthEnabledDataClient method, fed with a DataClient read from the provider on
 * each get. The result is checked for null and returned, and nothing is cached here.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.PassiveHealthEnableDataClient;
import com.google.android.gms.wearable.DataClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvidePassiveHealthEnabledDataClientFactory implements Factory<PassiveHealthEnableDataClient> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  /**
   * Takes the module and a provider rather than a DataClient, which defers obtaining the
   * DataClient until get.
   */
  public DataClientModule_ProvidePassiveHealthEnabledDataClientFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final PassiveHealthEnableDataClient get() {
    return providePassiveHealthEnabledDataClient(module, dataClientProvider.get());
  }

  /**
   * Builds a factory from the same two arguments as the constructor.
   */
  public static DataClientModule_ProvidePassiveHealthEnabledDataClientFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvidePassiveHealthEnabledDataClientFactory(module, dataClientProvider);
  }

  /**
   * NullPointerException follows if the module returns null.
   */
  public static PassiveHealthEnableDataClient providePassiveHealthEnabledDataClient(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePassiveHealthEnabledDataClient(dataClient));
  }
}
