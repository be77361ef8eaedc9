/*
 * Implements PlansListViewModel.AssistedFactory. create receives the boolean flag from the caller,
 * not from the graph.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlansListViewModel_AssistedFactory_Impl implements PlansListViewModel.AssistedFactory {
  @Override
  public final PlansListViewModel create(boolean flag) {
    throw null;
  }
}
