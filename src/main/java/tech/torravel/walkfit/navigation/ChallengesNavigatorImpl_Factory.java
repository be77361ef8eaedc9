/*
 * Dagger-generated Factory for ChallengesNavigatorImpl, with no scope or qualifier recorded; get
 * takes no provider inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengesNavigatorImpl_Factory implements Factory<ChallengesNavigatorImpl> {
  @Override
  public ChallengesNavigatorImpl get() {
    throw null;
  }
}
