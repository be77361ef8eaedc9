/*
 * Dagger assisted-factory implementation of WorkoutNotificationHelper.AssistedFactory, which
 * builds a helper from a caller-supplied WorkoutController.
 */
package tech.torravel.walkfit.features.workout.tracker.controller;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutNotificationHelper_AssistedFactory_Impl implements WorkoutNotificationHelper.AssistedFactory {
  @Override
  public final WorkoutNotificationHelper create(WorkoutController workoutController) {
    throw null;
  }
}
