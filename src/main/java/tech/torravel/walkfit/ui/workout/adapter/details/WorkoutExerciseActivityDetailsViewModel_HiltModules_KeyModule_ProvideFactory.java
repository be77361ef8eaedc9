/*
 * String Factory that returns the fully qualified class name of
 * WorkoutExerciseActivityDetailsViewModel. get takes no input and returns the same constant on
 * every call. InstanceHolder declares no members.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.workout.adapter.details.WorkoutExerciseActivityDetailsViewModel";
  }

  public static final class InstanceHolder {
  }
}
