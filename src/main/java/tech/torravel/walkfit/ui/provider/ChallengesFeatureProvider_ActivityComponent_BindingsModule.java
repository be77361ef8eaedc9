/*
 * Empty Hilt module interface; its body declares no bindings or members.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout.plans.provider.ChallengesFeatureProvider;

@Module
@InstallIn(ActivityComponent.class)
public interface ChallengesFeatureProvider_ActivityComponent_BindingsModule {
    @Binds
    ChallengesFeatureProvider bindChallengesFeatureProvider(ChallengesFeatureProviderImpl implementation);
}
