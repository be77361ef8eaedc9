/*
 * Dagger Factory type for WorkoutTrackerMapViewModel that holds no dependencies. Its get body is
 * throw null, which raises a NullPointerException.
 */
package tech.torravel.walkfit.ui.workout.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutTrackerMapViewModel_Factory implements Factory<WorkoutTrackerMapViewModel> {
  @Override
  public final WorkoutTrackerMapViewModel get() {
    // Always fails: this factory never provides an instance.
    throw null;
  }
}
