/*
 * Dagger provider for RemoteConfigsUpdateListener, marked unscoped and unqualified by its
 * metadata; the component calls get whenever the listener is injected.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.listener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigsUpdateListener_Factory implements Factory<RemoteConfigsUpdateListener> {
  @Override
  public final RemoteConfigsUpdateListener get() {
    throw null;
  }
}
