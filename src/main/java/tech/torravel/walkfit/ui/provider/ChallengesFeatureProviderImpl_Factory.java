/*
 * Dagger factory that makes a new ChallengesFeatureProviderImpl on every get call through its
 * no-argument constructor, with no dependencies.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengesFeatureProviderImpl_Factory implements Factory<ChallengesFeatureProviderImpl> {
  @Override
  public final ChallengesFeatureProviderImpl get() {
    // Nothing is cached, so two get calls return two distinct instances.
    return new ChallengesFeatureProviderImpl();
  }

  public static final class InstanceHolder {
  }
}
