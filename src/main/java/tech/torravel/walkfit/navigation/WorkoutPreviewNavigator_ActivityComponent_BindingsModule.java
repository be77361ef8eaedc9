/*
 * Empty Hilt module installed in the activity component; having no members, it declares no
 * bindings.
 */
package tech.torravel.walkfit.navigation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.workout.preview.navigation.WorkoutPreviewNavigator;

@Module
@InstallIn(ActivityComponent.class)
public interface WorkoutPreviewNavigator_ActivityComponent_BindingsModule {
    @Binds
    WorkoutPreviewNavigator bindWorkoutPreviewNavigator(WorkoutPreviewNavigationImpl implementation);
}
