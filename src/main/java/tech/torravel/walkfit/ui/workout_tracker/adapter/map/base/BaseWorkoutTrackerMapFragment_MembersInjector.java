/*
 * Dagger members injector for BaseWorkoutTrackerMapFragment whose injectMembers has an empty body,
 * so any instance passed in, even null, is left unchanged. Its qualifier metadata lists no
 * qualifiers.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map.base;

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
public final class BaseWorkoutTrackerMapFragment_MembersInjector implements MembersInjector<BaseWorkoutTrackerMapFragment> {
  @Override
  public void injectMembers(BaseWorkoutTrackerMapFragment instance) {
  }
}
