/*
 * Implements WorkoutVideoCaster.AssistedFactory: the caller supplies the WorkoutController to
 * create at runtime, and Dagger injects no value for that parameter.
 */
package tech.torravel.walkfit.features.workout.cast;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.features.workout.controller.WorkoutController;

@DaggerGenerated
public final class WorkoutVideoCaster_AssistedFactory_Impl implements WorkoutVideoCaster.AssistedFactory {
  @Override
  public final WorkoutVideoCaster create(WorkoutController controller) {
    throw null;
  }
}
