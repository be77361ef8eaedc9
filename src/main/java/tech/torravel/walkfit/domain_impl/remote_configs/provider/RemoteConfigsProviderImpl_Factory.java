package tech.torravel.walkfit.domain_impl.remote_configs.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and unqualified. Dagger calls get() whenever the provider is injected; no instance is
 * cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigsProviderImpl_Factory implements Factory<RemoteConfigsProviderImpl> {
  @Override
  public final RemoteConfigsProviderImpl get() {
    throw null;
  }
}
