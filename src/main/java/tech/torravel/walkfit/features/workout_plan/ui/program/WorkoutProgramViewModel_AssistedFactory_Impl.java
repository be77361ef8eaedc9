/*
 * Dagger-generated implementation of WorkoutProgramViewModel.AssistedFactory; create takes the
 * isFromPlan flag as its assisted argument.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutProgramViewModel_AssistedFactory_Impl implements WorkoutProgramViewModel.AssistedFactory {
  @Override
  public WorkoutProgramViewModel create(boolean isFromPlan) {
    throw null;
  }
}
