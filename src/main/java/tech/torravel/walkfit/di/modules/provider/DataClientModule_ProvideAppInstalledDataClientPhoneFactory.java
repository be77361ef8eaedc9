/*
 * Supplies AppInstalledDataClient.Phone by passing a DataClient from its provider to
 * DataClientModule and returning what the module builds. No instance is kept here, so each get
 * call asks the module again.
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
public final class DataClientModule_ProvideAppInstalledDataClientPhoneFactory implements Factory<AppInstalledDataClient.Phone> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideAppInstalledDataClientPhoneFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final AppInstalledDataClient.Phone get() {
    return provideAppInstalledDataClientPhone(module, dataClientProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same module and provider and keeps them
   * for later get calls.
   */
  public static DataClientModule_ProvideAppInstalledDataClientPhoneFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideAppInstalledDataClientPhoneFactory(module, dataClientProvider);
  }

  /**
   * Usable without a factory instance when the caller already has a DataClient. A null result from
   * the module raises NullPointerException.
   */
  public static AppInstalledDataClient.Phone provideAppInstalledDataClientPhone(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInstalledDataClientPhone(dataClient));
  }
}
