/*
 * Dagger Factory for WorkoutsViewModel. get is the method a component or provider invokes each
 * time an instance is requested.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutsViewModel_Factory implements Factory<WorkoutsViewModel> {
  @Override
  public final WorkoutsViewModel get() {
    throw null;
  }
}
