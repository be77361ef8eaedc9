package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the String that DataSourceModule provides as the API base URL field.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideApiBaseUrlFieldFactory implements Factory<String> {
  @Override
  public final String get() {
    throw null;
  }
}
