/*
 * String key placing the binding of HistoryCalendarViewModel in Hilt's view model map under the
 * class's name instead of the Class.
 */
package tech.torravel.walkfit.ui.history.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HistoryCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HistoryCalendarViewModel keepFieldType;

  /**
   * Must be the class's full name.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.history.calendar.HistoryCalendarViewModel";
}
