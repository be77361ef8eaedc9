package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.PassiveHealthDataPointsDataClient;

/**
 * Dagger Factory supplying PassiveHealthDataPointsDataClient from DataClientModule. No scope
 * appears in its metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvidePassiveHealthDataPointsDataClientFactory implements Factory<PassiveHealthDataPointsDataClient> {
  @Override
  public final PassiveHealthDataPointsDataClient get() {
    throw null;
  }
}
