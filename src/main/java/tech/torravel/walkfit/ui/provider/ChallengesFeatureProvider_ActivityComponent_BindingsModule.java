/*
 * Empty Hilt module interface; its body declares no bindings or members.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public interface ChallengesFeatureProvider_ActivityComponent_BindingsModule {
}
