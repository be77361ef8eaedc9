/*
 * Hilt module in the activity component that binds WorkoutProgramNavigator to
 * WorkoutProgramNavigatorImpl.
 */
package tech.torravel.walkfit.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout_plan.navigation.WorkoutProgramNavigator;

@dagger.Module
@InstallIn({ActivityComponent.class})
public interface WorkoutProgramNavigator_ActivityComponent_BindingsModule {
    // Abstract @Binds method; requests for the interface reuse the implementation's own binding.
    @Binds
    WorkoutProgramNavigator bindWorkoutProgramNavigator(WorkoutProgramNavigatorImpl implementation);
}
