/*
 * Pairs the two Dagger modules for DailyGoalsInfoViewModel under one lazy class key, so its map
 * entry and its key set entry always match; the outer class only groups them.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info;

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
 * Puts DailyGoalsInfoViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that DailyGoalsInfoViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = DailyGoalsInfoViewModel.class
)
public final class DailyGoalsInfoViewModel_HiltModules {
  /**
   * Private, so the grouping class is never instantiated.
   */
  private DailyGoalsInfoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DailyGoalsInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyGoalsInfoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DailyGoalsInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence counts, so the value is a constant true.
      return true;
    }
  }
}
