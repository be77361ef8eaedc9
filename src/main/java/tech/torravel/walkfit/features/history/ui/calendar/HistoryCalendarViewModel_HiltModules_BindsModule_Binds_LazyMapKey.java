package tech.torravel.walkfit.features.history.ui.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistoryCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so callers inline 0; changing it means recompiling them.
   */
  public static final int key = 0;
}
