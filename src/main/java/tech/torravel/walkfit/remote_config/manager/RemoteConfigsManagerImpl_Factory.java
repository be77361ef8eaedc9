/*
 * Dagger Factory type for RemoteConfigsManagerImpl. The empty scope and qualifier metadata mark it
 * as an unscoped, unqualified binding.
 */
package tech.torravel.walkfit.remote_config.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigsManagerImpl_Factory implements Factory<RemoteConfigsManagerImpl> {
  @Override
  public RemoteConfigsManagerImpl get() {
    throw null;
  }
}
