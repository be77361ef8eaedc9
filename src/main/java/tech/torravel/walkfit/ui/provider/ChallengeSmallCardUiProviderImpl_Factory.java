/*
 * Builds a new ChallengeSmallCardUiProviderImpl on every get, with no dependencies and no caching.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChallengeSmallCardUiProviderImpl_Factory implements Factory<ChallengeSmallCardUiProviderImpl> {
  @Override
  public final ChallengeSmallCardUiProviderImpl get() {
    // No arguments are passed: the impl's constructor takes none, so this factory holds no state.
    return new ChallengeSmallCardUiProviderImpl();
  }

  public static final class InstanceHolder {
  }
}
