/*
 * Dagger Factory for GetUserStepsGoalInteractorImpl; a component calls get() whenever a dependent
 * needs that interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserStepsGoalInteractorImpl_Factory implements Factory<GetUserStepsGoalInteractorImpl> {
  @Override
  public GetUserStepsGoalInteractorImpl get() {
    throw null;
  }
}
