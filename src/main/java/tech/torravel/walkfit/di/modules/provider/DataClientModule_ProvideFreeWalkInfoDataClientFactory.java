package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.FreeWalkConfigDataClient;

/**
 * Dagger Factory whose binding type is FreeWalkConfigDataClient, even though its name says
 * FreeWalkInfo.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideFreeWalkInfoDataClientFactory implements Factory<FreeWalkConfigDataClient> {
  @Override
  public final FreeWalkConfigDataClient get() {
    throw null;
  }
}
