/*
 * Dagger provider for FirebaseRemoteConfigSource, which has no dependencies, scope or qualifiers,
 * so get builds it with the no-argument constructor.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRemoteConfigSource_Factory implements Factory<FirebaseRemoteConfigSource> {
  @Override
  public final FirebaseRemoteConfigSource get() {
    // A new instance is built on each call, and nothing is cached here.
    return new FirebaseRemoteConfigSource();
  }

  public static final class InstanceHolder {
  }
}
