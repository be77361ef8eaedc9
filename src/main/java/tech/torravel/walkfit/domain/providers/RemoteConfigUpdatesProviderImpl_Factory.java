/*
 * Dagger factory that the component calls when a RemoteConfigUpdatesProviderImpl is needed.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigUpdatesProviderImpl_Factory implements Factory<RemoteConfigUpdatesProviderImpl> {
  @Override
  public RemoteConfigUpdatesProviderImpl get() {
    // throw null raises a NullPointerException, so each get call ends here without an instance.
    throw null;
  }
}
