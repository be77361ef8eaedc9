/*
 * Dagger's MembersInjector for WorkoutExerciseActivityDetailsFragment, the hook that sets a
 * fragment's injected members after construction; it keeps no providers or other state.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Its injectMembers method injects nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsFragment_MembersInjector implements MembersInjector<WorkoutExerciseActivityDetailsFragment> {
  @Override
  public void injectMembers(WorkoutExerciseActivityDetailsFragment instance) {
  }
}
