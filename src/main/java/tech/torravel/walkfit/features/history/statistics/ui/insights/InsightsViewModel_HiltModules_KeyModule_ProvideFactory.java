/*
 * Supplies a String key for InsightsViewModel. get() returns the class's fully qualified name, so
 * this literal must change with any rename or package move.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InsightsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.history.statistics.ui.insights.InsightsViewModel";
  }

  public static final class InstanceHolder {
  }
}
