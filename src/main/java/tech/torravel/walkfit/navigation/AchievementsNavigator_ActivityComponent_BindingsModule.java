/*
 * Binds AchievementsNavigator to AchievementsNavigatorImpl in ActivityComponent, so the activity
 * and its fragments can inject the interface.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.achievements.navigation.AchievementsNavigator;

@Module
@InstallIn({ActivityComponent.class})
public interface AchievementsNavigator_ActivityComponent_BindingsModule {
    // Abstract with no body; the parameter type names the binding that serves the interface.
    @Binds
    AchievementsNavigator bindAchievementsNavigator(AchievementsNavigatorImpl implementation);
}
