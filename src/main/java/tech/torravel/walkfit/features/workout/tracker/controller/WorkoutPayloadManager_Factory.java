/*
 * Dagger Factory binding for WorkoutPayloadManager, tagged with scope and qualifier metadata; the
 * graph calls get() whenever a WorkoutPayloadManager is requested.
 */
package tech.torravel.walkfit.features.workout.tracker.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutPayloadManager_Factory implements Factory<WorkoutPayloadManager> {
  @Override
  public final WorkoutPayloadManager get() {
    throw null;
  }
}
