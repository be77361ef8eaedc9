package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.data.client.PassiveHealthEnableDataClient;

/**
 * Dagger Factory whose binding type is PassiveHealthEnableDataClient, even though its name says
 * Enabled.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataClientModule_ProvidePassiveHealthEnabledDataClientFactory implements Factory<PassiveHealthEnableDataClient> {
  @Override
  public final PassiveHealthEnableDataClient get() {
    throw null;
  }
}
