/*
 * Hilt entry point through which a component injects a WorkoutGpsSettingsView, with
 * injectWorkoutGpsSettingsView as its only call.
 */
package tech.torravel.walkfit.ui.workout.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = WorkoutGpsSettingsView.class)
@GeneratedEntryPoint
public interface WorkoutGpsSettingsView_GeneratedInjector {
    void injectWorkoutGpsSettingsView(WorkoutGpsSettingsView workoutGpsSettingsView);
}
