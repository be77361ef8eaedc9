/*
 * Dagger assisted-factory implementation of WorkoutVideoCaster.AssistedFactory, where the caller
 * passes the WorkoutController to create() at runtime to get a caster.
 */
package tech.torravel.walkfit.features.workout.tracker.cast;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController;

@DaggerGenerated
public final class WorkoutVideoCaster_AssistedFactory_Impl implements WorkoutVideoCaster.AssistedFactory {
  @Override
  public final WorkoutVideoCaster create(WorkoutController workoutController) {
    throw null;
  }
}
