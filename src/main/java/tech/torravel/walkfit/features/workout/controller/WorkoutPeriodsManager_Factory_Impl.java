/*
 * Implements WorkoutPeriodsManager.Factory: the caller passes in both the payload manager and the
 * controller when creating one.
 */
package tech.torravel.walkfit.features.workout.controller;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutPeriodsManager_Factory_Impl implements WorkoutPeriodsManager.Factory {
  @Override
  public final WorkoutPeriodsManager create(WorkoutPayloadManager payloadManager, WorkoutController controller) {
    throw null;
  }
}
