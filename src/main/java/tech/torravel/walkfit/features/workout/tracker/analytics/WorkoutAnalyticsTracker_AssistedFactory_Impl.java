/*
 * Dagger assisted-factory implementation of WorkoutAnalyticsTracker.AssistedFactory, where the
 * caller passes the WorkoutController to create() at runtime to get a tracker.
 */
package tech.torravel.walkfit.features.workout.tracker.analytics;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController;

@DaggerGenerated
public final class WorkoutAnalyticsTracker_AssistedFactory_Impl implements WorkoutAnalyticsTracker.AssistedFactory {
  @Override
  public final WorkoutAnalyticsTracker create(WorkoutController workoutController) {
    throw null;
  }
}
