package tech.torravel.walkfit.features.history.statistics.ui.weekly_report;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts WeeklyReportViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that WeeklyReportViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = WeeklyReportViewModel.class
)
public final class WeeklyReportViewModel_HiltModules {
  private WeeklyReportViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeeklyReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WeeklyReportViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeeklyReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
