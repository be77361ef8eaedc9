/*
 * Dagger-generated Factory for AchievementsNavigatorImpl, with no scope or qualifier recorded; get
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
public final class AchievementsNavigatorImpl_Factory implements Factory<AchievementsNavigatorImpl> {
  @Override
  public AchievementsNavigatorImpl get() {
    throw null;
  }
}
