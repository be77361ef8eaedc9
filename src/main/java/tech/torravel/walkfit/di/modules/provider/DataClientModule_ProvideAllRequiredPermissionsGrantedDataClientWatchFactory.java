package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.AllRequiredPermissionsGrantedDataClient;

/**
 * Dagger Factory supplying the Watch variant of AllRequiredPermissionsGrantedDataClient from
 * DataClientModule. Its scope metadata names no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideAllRequiredPermissionsGrantedDataClientWatchFactory implements Factory<AllRequiredPermissionsGrantedDataClient.Watch> {
  @Override
  public final AllRequiredPermissionsGrantedDataClient.Watch get() {
    throw null;
  }
}
