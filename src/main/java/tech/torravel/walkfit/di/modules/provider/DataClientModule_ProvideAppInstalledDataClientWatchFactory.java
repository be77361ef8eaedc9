package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AppInstalledDataClient;

/**
 * Dagger Factory supplying AppInstalledDataClient.Watch from DataClientModule, kept separate from
 * the Phone variant's factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAppInstalledDataClientWatchFactory implements Factory<AppInstalledDataClient.Watch> {
  @Override
  public final AppInstalledDataClient.Watch get() {
    throw null;
  }
}
