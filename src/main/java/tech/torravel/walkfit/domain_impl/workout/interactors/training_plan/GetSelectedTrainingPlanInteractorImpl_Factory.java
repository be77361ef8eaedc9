/*
 * Declares the Dagger Factory for GetSelectedTrainingPlanInteractorImpl, the object the dependency
 * graph calls get() on when that type is requested; it holds no injected dependencies of its own.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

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
public final class GetSelectedTrainingPlanInteractorImpl_Factory implements Factory<GetSelectedTrainingPlanInteractorImpl> {
  @Override
  public final GetSelectedTrainingPlanInteractorImpl get() {
    throw null;
  }
}
