/*
 * Dagger Factory registered for WorkoutPlayerViewModel; the generated graph calls its get method
 * when it needs that view model from this binding.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutPlayerViewModel_Factory implements Factory<WorkoutPlayerViewModel> {
  @Override
  public final WorkoutPlayerViewModel get() {
    throw null;
  }
}
