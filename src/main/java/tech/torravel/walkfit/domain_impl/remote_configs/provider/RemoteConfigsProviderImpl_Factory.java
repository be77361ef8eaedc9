/*
 * Dagger provider for RemoteConfigsProviderImpl; the javax.inject.Singleton scope metadata means
 * the component keeps one shared instance instead of calling get on every injection.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigsProviderImpl_Factory implements Factory<RemoteConfigsProviderImpl> {
  @Override
  public final RemoteConfigsProviderImpl get() {
    throw null;
  }
}
