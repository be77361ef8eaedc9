/*
 * Names HistoryCalendarViewModel by its fully qualified class name for the lazy key of
 * KeyModule.provide; it must match the BindsModule key string.
 */
package tech.torravel.walkfit.features.history.ui.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HistoryCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HistoryCalendarViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarViewModel";
}
