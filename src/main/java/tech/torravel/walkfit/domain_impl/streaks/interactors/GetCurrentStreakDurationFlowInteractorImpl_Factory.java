/*
 * Dagger Factory for GetCurrentStreakDurationFlowInteractorImpl. The graph calls get without
 * arguments whenever the interactor is needed, and the class keeps no fields.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCurrentStreakDurationFlowInteractorImpl_Factory implements Factory<GetCurrentStreakDurationFlowInteractorImpl> {
  @Override
  public final GetCurrentStreakDurationFlowInteractorImpl get() {
    throw null;
  }
}
