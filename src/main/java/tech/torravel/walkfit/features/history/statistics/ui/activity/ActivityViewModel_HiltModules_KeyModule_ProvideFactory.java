/*
 * Supplies a String key for ActivityViewModel. get() returns the class's fully qualified name, so
 * this literal must change with any rename or package move.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.history.statistics.ui.activity.ActivityViewModel";
  }

  public static final class InstanceHolder {
  }
}
