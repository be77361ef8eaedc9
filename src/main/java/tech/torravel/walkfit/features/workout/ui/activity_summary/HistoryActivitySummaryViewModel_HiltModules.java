package tech.torravel.walkfit.features.workout.ui.activity_summary;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * The binds module lives in ActivityRetainedComponent, so it survives configuration changes. The
 * key module is app-wide in SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = HistoryActivitySummaryViewModel.class
)
public final class HistoryActivitySummaryViewModel_HiltModules {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}
