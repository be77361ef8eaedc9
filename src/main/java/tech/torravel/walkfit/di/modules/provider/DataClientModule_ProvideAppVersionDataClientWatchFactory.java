package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AppVersionDataClient;

/**
 * Dagger Factory supplying AppVersionDataClient.Watch from DataClientModule, distinct from the
 * factory for the Phone variant.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAppVersionDataClientWatchFactory implements Factory<AppVersionDataClient.Watch> {
  @Override
  public final AppVersionDataClient.Watch get() {
    throw null;
  }
}
