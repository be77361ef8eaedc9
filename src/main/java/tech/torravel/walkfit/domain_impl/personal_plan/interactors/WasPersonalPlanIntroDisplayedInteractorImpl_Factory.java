/*
 * Dagger Factory for WasPersonalPlanIntroDisplayedInteractorImpl. Dagger calls get with no
 * arguments whenever the graph asks for this interactor, and the class holds no provider fields.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WasPersonalPlanIntroDisplayedInteractorImpl_Factory implements Factory<WasPersonalPlanIntroDisplayedInteractorImpl> {
  @Override
  public final WasPersonalPlanIntroDisplayedInteractorImpl get() {
    throw null;
  }
}
