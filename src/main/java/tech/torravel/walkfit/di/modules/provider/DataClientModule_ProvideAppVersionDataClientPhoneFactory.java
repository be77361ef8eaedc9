/*
 * Builds AppVersionDataClient.Phone on demand from a DataClient. get reads the provider, calls the
 * module and checks that the result is not null before returning it. Nothing is cached in this
 * class.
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
public final class DataClientModule_ProvideAppVersionDataClientPhoneFactory implements Factory<AppVersionDataClient.Phone> {
  private final DataClientModule module;
  private final Provider<DataClient> dataClientProvider;

  public DataClientModule_ProvideAppVersionDataClientPhoneFactory(DataClientModule module, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public final AppVersionDataClient.Phone get() {
    return provideAppVersionDataClientPhone(module, dataClientProvider.get());
  }

  public static DataClientModule_ProvideAppVersionDataClientPhoneFactory create(DataClientModule module, Provider<DataClient> dataClientProvider) {
    return new DataClientModule_ProvideAppVersionDataClientPhoneFactory(module, dataClientProvider);
  }

  /**
   * Static, so the same step can run with an explicit module and DataClient and no provider. It
   * fails with NullPointerException when the module yields null.
   */
  public static AppVersionDataClient.Phone provideAppVersionDataClientPhone(DataClientModule instance, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionDataClientPhone(dataClient));
  }
}
