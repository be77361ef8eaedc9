package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient;

/**
 * Dagger Factory supplying AppInstalledDataClient.Phone from DataClientModule. The Phone and Watch
 * variants use separate factories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAppInstalledDataClientPhoneFactory implements Factory<AppInstalledDataClient.Phone> {
  @Override
  public final AppInstalledDataClient.Phone get() {
    throw null;
  }
}
