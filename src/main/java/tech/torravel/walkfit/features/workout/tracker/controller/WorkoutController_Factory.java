/*
 * Dagger Factory binding for WorkoutController, tagged with scope and qualifier metadata; the
 * graph calls get() whenever a WorkoutController instance is requested.
 */
package tech.torravel.walkfit.features.workout.tracker.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutController_Factory implements Factory<WorkoutController> {
  @Override
  public final WorkoutController get() {
    throw null;
  }
}
