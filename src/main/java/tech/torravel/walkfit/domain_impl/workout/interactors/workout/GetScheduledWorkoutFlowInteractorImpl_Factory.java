/*
 * Declares the Dagger Factory for GetScheduledWorkoutFlowInteractorImpl, the object the dependency
 * graph calls get() on when that type is requested; it holds no injected dependencies of its own.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetScheduledWorkoutFlowInteractorImpl_Factory implements Factory<GetScheduledWorkoutFlowInteractorImpl> {
  @Override
  public final GetScheduledWorkoutFlowInteractorImpl get() {
    throw null;
  }
}
