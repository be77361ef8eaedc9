/*
 * Dagger module interface whose only method is an abstract binding, visible to the activity's
 * fragments and views through ActivityComponent.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.free_walk.navigation.FreeWalkNavigator;

/**
 * Binds FreeWalkNavigator to FreeWalkNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface FreeWalkNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger serves FreeWalkNavigator requests with the implementation
  // binding.
  @Binds
  FreeWalkNavigator bindFreeWalkNavigator(FreeWalkNavigatorImpl implementation);
}
