/*
 * Dagger implementation of TrainingPlanViewModel.AssistedFactory. create takes the TrainingPlan
 * from the caller, not from the graph.
 */
package tech.torravel.walkfit.features.workout.plan.ui;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.workout.TrainingPlan;

@DaggerGenerated
public final class TrainingPlanViewModel_AssistedFactory_Impl implements TrainingPlanViewModel.AssistedFactory {
  @Override
  public final TrainingPlanViewModel create(TrainingPlan plan) {
    throw null;
  }
}
