/*
 * Dagger-generated implementation of PlansListViewModel.AssistedFactory. Its only member is the
 * no-argument create method.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlansListViewModel_AssistedFactory_Impl implements PlansListViewModel.AssistedFactory {
  @Override
  public PlansListViewModel create() {
    throw null;
  }
}
