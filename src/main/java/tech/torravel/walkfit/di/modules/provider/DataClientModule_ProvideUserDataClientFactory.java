package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.UserDataClient;

/**
 * Dagger Factory supplying UserDataClient from DataClientModule. Its metadata records no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvideUserDataClientFactory implements Factory<UserDataClient> {
  @Override
  public final UserDataClient get() {
    throw null;
  }
}
