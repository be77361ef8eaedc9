/*
 * Dagger members injector for WorkoutTrackerProgressFragment whose injectMembers has an empty
 * body, so any instance, even null, passes through unchanged. Its metadata lists no qualifiers.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.progress;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WorkoutTrackerProgressFragment_MembersInjector implements MembersInjector<WorkoutTrackerProgressFragment> {
  @Override
  public void injectMembers(WorkoutTrackerProgressFragment instance) {
  }
}
