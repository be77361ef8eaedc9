/*
 * Dagger Factory that the component calls through get whenever a
 * GetWearWorkoutTrackerPeriodsFlowInteractorImpl is requested.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record that this binding carries no scope annotation and no
 * qualifier.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetWearWorkoutTrackerPeriodsFlowInteractorImpl_Factory implements Factory<GetWearWorkoutTrackerPeriodsFlowInteractorImpl> {
  @Override
  public final GetWearWorkoutTrackerPeriodsFlowInteractorImpl get() {
    throw null;
  }
}
