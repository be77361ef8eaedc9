package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.base.FreeWalkPayloadDataClient;

/**
 * Dagger Factory supplying FreeWalkPayloadDataClient.Watch. The Phone variant has its own factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideFreeWalkPayloadDataClientWatchFactory implements Factory<FreeWalkPayloadDataClient.Watch> {
  @Override
  public final FreeWalkPayloadDataClient.Watch get() {
    throw null;
  }
}
