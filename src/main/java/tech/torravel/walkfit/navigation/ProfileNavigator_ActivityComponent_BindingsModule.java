/*
 * Dagger module interface whose only method is an abstract binding, visible to the activity's
 * fragments and views.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.settings.profile.navigation.ProfileNavigator;

/**
 * Binds ProfileNavigator to ProfileNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface ProfileNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger serves ProfileNavigator requests with the implementation
  // binding.
  @Binds
  ProfileNavigator bindProfileNavigator(ProfileNavigatorImpl implementation);
}
