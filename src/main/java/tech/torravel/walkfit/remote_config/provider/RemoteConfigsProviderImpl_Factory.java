/*
 * Dagger Factory type for RemoteConfigsProviderImpl. Unlike the unscoped bindings beside it, its
 * ScopeMetadata names javax.inject.Singleton, so the component keeps a single instance.
 */
package tech.torravel.walkfit.remote_config.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigsProviderImpl_Factory implements Factory<RemoteConfigsProviderImpl> {
  @Override
  public RemoteConfigsProviderImpl get() {
    throw null;
  }
}
