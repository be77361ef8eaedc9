package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.SpeedDataClient;

/**
 * Dagger Factory supplying the Watch variant of SpeedDataClient from DataClientModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideSpeedDataClientWatchFactory implements Factory<SpeedDataClient.Watch> {
  @Override
  public final SpeedDataClient.Watch get() {
    throw null;
  }
}
