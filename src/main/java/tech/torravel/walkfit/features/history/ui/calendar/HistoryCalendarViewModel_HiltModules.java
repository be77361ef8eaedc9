package tech.torravel.walkfit.features.history.ui.calendar;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are installed in ActivityRetainedComponent and declare no bindings of their
 * own.
 */
@OriginatingElement(
    topLevelClass = HistoryCalendarViewModel.class
)
public final class HistoryCalendarViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
