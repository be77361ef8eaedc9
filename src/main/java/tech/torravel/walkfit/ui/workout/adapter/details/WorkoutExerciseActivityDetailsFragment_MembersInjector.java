/*
 * MembersInjector for WorkoutExerciseActivityDetailsFragment; injectMembers has an empty body, so
 * it sets no fields on the instance it gets.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutExerciseActivityDetailsFragment_MembersInjector implements MembersInjector<WorkoutExerciseActivityDetailsFragment> {
  @Override
  public void injectMembers(WorkoutExerciseActivityDetailsFragment instance) {
  }
}
