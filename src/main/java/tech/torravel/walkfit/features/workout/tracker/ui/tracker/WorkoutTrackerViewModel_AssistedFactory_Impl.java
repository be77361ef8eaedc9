/*
 * Dagger implementation of WorkoutTrackerViewModel.AssistedFactory; callers pass the workout type,
 * plan day, initial plan id and the timer and location-permission flags to create.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutTrackerViewModel_AssistedFactory_Impl implements WorkoutTrackerViewModel.AssistedFactory {
  @Override
  public final WorkoutTrackerViewModel create(int workoutType, long trainingPlanDay,
      long initialTrainingPlanId, boolean withTimer, boolean locationPermissionsGranted) {
    throw null;
  }
}
