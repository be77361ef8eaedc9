/*
 * Implements TrainingPlanViewModel.AssistedFactory, whose create() takes the TrainingPlan supplied
 * at call time rather than from the graph.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.workout.TrainingPlan;

@DaggerGenerated
public final class TrainingPlanViewModel_AssistedFactory_Impl implements TrainingPlanViewModel.AssistedFactory {
  @Override
  public final TrainingPlanViewModel create(TrainingPlan plan) {
    throw null;
  }
}
