/*
 * Implements WorkoutAnalyticsTracker.AssistedFactory, so a caller builds a tracker by handing in
 * the WorkoutController at runtime instead of having Dagger inject it.
 */
package tech.torravel.walkfit.features.workout.analytics;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.features.workout.controller.WorkoutController;

@DaggerGenerated
public final class WorkoutAnalyticsTracker_AssistedFactory_Impl implements WorkoutAnalyticsTracker.AssistedFactory {
  @Override
  public final WorkoutAnalyticsTracker create(WorkoutController controller) {
    throw null;
  }
}
