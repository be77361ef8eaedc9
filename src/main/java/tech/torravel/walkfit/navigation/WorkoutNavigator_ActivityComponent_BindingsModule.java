/*
 * Hilt module in the activity component that binds WorkoutNavigator to WorkoutNavigatorImpl.
 */
package tech.torravel.walkfit.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator;

@dagger.Module
@InstallIn({ActivityComponent.class})
public interface WorkoutNavigator_ActivityComponent_BindingsModule {
    // Abstract @Binds method, so Dagger needs no module instance to serve it.
    @Binds
    WorkoutNavigator bindWorkoutNavigator(WorkoutNavigatorImpl implementation);
}
