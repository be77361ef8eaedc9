/*
 * Holds ActivityViewModel's full class name as a string key for Dagger's lazy class-keyed map in
 * the binds module. The typed static field keeps that class referenced beside the string.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.history.statistics.ui.activity.ActivityViewModel";
}
