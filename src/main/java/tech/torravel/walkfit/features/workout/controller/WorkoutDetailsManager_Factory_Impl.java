/*
 * Implements WorkoutDetailsManager.Factory: callers build a WorkoutDetailsManager by passing in
 * the periods, health data and payload managers and the controller themselves.
 */
package tech.torravel.walkfit.features.workout.controller;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutDetailsManager_Factory_Impl implements WorkoutDetailsManager.Factory {
  @Override
  public final WorkoutDetailsManager create(WorkoutPeriodsManager periodsManager, WorkoutController controller,
      WorkoutHealthDataManager healthDataManager, WorkoutPayloadManager payloadManager) {
    throw null;
  }
}
