/*
 * Dagger Factory for WorkoutPayloadManager; its empty scope and qualifier metadata mark the
 * binding as unscoped, with no qualified constructor dependencies.
 */
package tech.torravel.walkfit.features.workout.controller;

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
