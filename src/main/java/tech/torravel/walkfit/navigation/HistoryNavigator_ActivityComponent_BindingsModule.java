/*
 * Dagger module interface whose only method is an abstract binding, visible to the activity's
 * fragments and views through ActivityComponent.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.history.navigation.HistoryNavigator;

/**
 * Binds HistoryNavigator to HistoryNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface HistoryNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger serves HistoryNavigator requests with the implementation
  // binding.
  @Binds
  HistoryNavigator bindHistoryNavigator(HistoryNavigatorImpl implementation);
}
