/*
 * Supplies a String key for InsightsIntroViewModel. get() returns the class's fully qualified
 * name, so this literal must be updated whenever the class is renamed or moved.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InsightsIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.history.statistics.ui.insights_intro.InsightsIntroViewModel";
  }

  public static final class InstanceHolder {
  }
}
