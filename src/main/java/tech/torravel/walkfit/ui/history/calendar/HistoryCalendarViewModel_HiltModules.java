/*
 * Holds the pair of modules for HistoryCalendarViewModel: one is scoped to each view model and one
 * is installed app-wide for its key.
 */
package tech.torravel.walkfit.ui.history.calendar;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HistoryCalendarViewModel.class
)
public final class HistoryCalendarViewModel_HiltModules {
  /**
   * A fresh instance per view model scope; it adds no bindings of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Lives in the singleton component, so the key is available before any view model exists.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
