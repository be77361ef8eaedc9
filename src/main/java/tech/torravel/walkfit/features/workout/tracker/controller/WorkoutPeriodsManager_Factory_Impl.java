/*
 * Dagger assisted-factory implementation of WorkoutPeriodsManager.Factory, where create() takes a
 * WorkoutController and two PeriodsTracker instances, periodsTracker and introTracker, at runtime.
 */
package tech.torravel.walkfit.features.workout.tracker.controller;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.shared.pedometer.PeriodsTracker;

@DaggerGenerated
public final class WorkoutPeriodsManager_Factory_Impl implements WorkoutPeriodsManager.Factory {
  @Override
  public final WorkoutPeriodsManager create(WorkoutController workoutController,
      PeriodsTracker periodsTracker, PeriodsTracker introTracker) {
    throw null;
  }
}
