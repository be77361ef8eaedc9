/*
 * Supplies HistoryCalendarViewModel's fully qualified class name as a String, the key that its
 * KeyModule contributes.
 */
package tech.torravel.walkfit.ui.history.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // A literal copy of the class's package and name, so it does not change when the class is
    // renamed or moved.
    return "tech.torravel.walkfit.ui.history.calendar.HistoryCalendarViewModel";
  }

  public static final class InstanceHolder {
  }
}
