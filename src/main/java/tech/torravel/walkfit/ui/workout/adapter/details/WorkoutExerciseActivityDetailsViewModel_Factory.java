/*
 * Dagger Factory type for WorkoutExerciseActivityDetailsViewModel with no constructor and no
 * dependencies. Because get uses throw null, every call raises a NullPointerException.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_Factory implements Factory<WorkoutExerciseActivityDetailsViewModel> {
  @Override
  public final WorkoutExerciseActivityDetailsViewModel get() {
    // Always fails: this factory never provides an instance.
    throw null;
  }
}
