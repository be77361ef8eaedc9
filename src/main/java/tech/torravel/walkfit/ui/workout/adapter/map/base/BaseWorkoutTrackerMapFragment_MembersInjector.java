/*
 * MembersInjector for BaseWorkoutTrackerMapFragment. The body of injectMembers is empty, so the
 * instance passed in is left as it is.
 */
package tech.torravel.walkfit.ui.workout.adapter.map.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseWorkoutTrackerMapFragment_MembersInjector implements MembersInjector<BaseWorkoutTrackerMapFragment> {
  @Override
  public void injectMembers(BaseWorkoutTrackerMapFragment instance) {
  }
}
