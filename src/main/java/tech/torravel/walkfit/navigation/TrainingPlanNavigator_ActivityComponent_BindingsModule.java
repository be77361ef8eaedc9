/*
 * Empty Hilt module installed in the activity component; with no members it declares no bindings.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public interface TrainingPlanNavigator_ActivityComponent_BindingsModule {
}
