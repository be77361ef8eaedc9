/*
 * Binds ChallengesNavigator to ChallengesNavigatorImpl in ActivityComponent, so the activity and
 * its fragments can inject the interface.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.challenges.navigation.ChallengesNavigator;

@Module
@InstallIn({ActivityComponent.class})
public interface ChallengesNavigator_ActivityComponent_BindingsModule {
    // Abstract with no body; the parameter type picks the serving binding.
    @Binds
    ChallengesNavigator bindChallengesNavigator(ChallengesNavigatorImpl implementation);
}
