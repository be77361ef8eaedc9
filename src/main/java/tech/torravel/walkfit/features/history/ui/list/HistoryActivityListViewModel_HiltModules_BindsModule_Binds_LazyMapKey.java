/*
 * Records the view model's fully qualified name as a string for the lazy class key.
 * @IdentifierNameString lets a shrinker rewrite the string when the class is renamed, and
 * @KeepFieldType keeps the class alive.
 */
package tech.torravel.walkfit.features.history.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HistoryActivityListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HistoryActivityListViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.history.ui.list.HistoryActivityListViewModel";
}
