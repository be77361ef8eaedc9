/*
 * MembersInjector for WorkoutTrackerProgressFragment whose injectMembers body is empty, so it
 * assigns nothing on the instance.
 */
package tech.torravel.walkfit.ui.workout.adapter.progress;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutTrackerProgressFragment_MembersInjector implements MembersInjector<WorkoutTrackerProgressFragment> {
  @Override
  public void injectMembers(WorkoutTrackerProgressFragment instance) {
  }
}
