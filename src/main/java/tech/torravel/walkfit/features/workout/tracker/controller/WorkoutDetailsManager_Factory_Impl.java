/*
 * Dagger assisted-factory implementation of WorkoutDetailsManager.Factory, where create() takes a
 * WorkoutPeriodsManager and two PeriodsTracker instances, periodsTracker and introTracker, at
 * runtime.
 */
package tech.torravel.walkfit.features.workout.tracker.controller;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.shared.pedometer.PeriodsTracker;

@DaggerGenerated
public final class WorkoutDetailsManager_Factory_Impl implements WorkoutDetailsManager.Factory {
  @Override
  public final WorkoutDetailsManager create(WorkoutPeriodsManager periodsManager,
      PeriodsTracker periodsTracker, PeriodsTracker introTracker) {
    throw null;
  }
}
