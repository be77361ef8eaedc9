/*
 * Dagger Factory type for WorkoutCompleteViewModel: the Factory<WorkoutCompleteViewModel> that the
 * view model component's graph reaches through get(). It holds no providers.
 */
package tech.torravel.walkfit.ui.complete.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WorkoutCompleteViewModel_Factory
    implements Factory<WorkoutCompleteViewModel>
{
  @Override
  public final WorkoutCompleteViewModel get() {
    throw null;
  }
}
