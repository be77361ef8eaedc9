/*
 * Dagger module interface whose only method is an abstract binding, visible to the activity's
 * fragments and views.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.home.navigation.HomeNavigator;

/**
 * Binds HomeNavigator to HomeNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface HomeNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger serves HomeNavigator requests with the implementation binding.
  @Binds
  HomeNavigator bindHomeNavigator(HomeNavigatorImpl implementation);
}
