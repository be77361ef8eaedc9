package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AppVersionDataClient;

/**
 * Dagger Factory supplying AppVersionDataClient.Phone from DataClientModule, distinct from the
 * factory for the Watch variant.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAppVersionDataClientPhoneFactory implements Factory<AppVersionDataClient.Phone> {
  @Override
  public final AppVersionDataClient.Phone get() {
    throw null;
  }
}
