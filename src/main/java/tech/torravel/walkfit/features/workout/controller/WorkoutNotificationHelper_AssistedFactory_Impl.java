/*
 * Implements WorkoutNotificationHelper.AssistedFactory, so callers supply the WorkoutController at
 * runtime when creating a helper.
 */
package tech.torravel.walkfit.features.workout.controller;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutNotificationHelper_AssistedFactory_Impl implements WorkoutNotificationHelper.AssistedFactory {
  @Override
  public final WorkoutNotificationHelper create(WorkoutController controller) {
    throw null;
  }
}
