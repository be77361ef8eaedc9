/*
 * Dagger module interface whose only method is an abstract binding. Through ActivityComponent, the
 * binding also reaches that activity's fragments and views.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.settings.personal_details.navigation.PersonalDetailsNavigator;

/**
 * Binds PersonalDetailsNavigator to PersonalDetailsNavigatorImpl in ActivityComponent.
 */
@Module
@InstallIn({ActivityComponent.class})
public interface PersonalDetailsNavigator_ActivityComponent_BindingsModule {
  // Abstract with no body: Dagger serves PersonalDetailsNavigator requests with the implementation
  // binding.
  @Binds
  PersonalDetailsNavigator bindPersonalDetailsNavigator(PersonalDetailsNavigatorImpl implementation);
}
