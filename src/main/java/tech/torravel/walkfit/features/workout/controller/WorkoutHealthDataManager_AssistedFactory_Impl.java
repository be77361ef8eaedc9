/*
 * Implements WorkoutHealthDataManager.AssistedFactory, whose create takes three Flows that the
 * caller supplies at runtime instead of having them injected as dependencies.
 */
package tech.torravel.walkfit.features.workout.controller;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.flow.Flow;

@DaggerGenerated
public final class WorkoutHealthDataManager_AssistedFactory_Impl implements WorkoutHealthDataManager.AssistedFactory {
  @Override
  public final WorkoutHealthDataManager create(Flow firstFlow, Flow secondFlow,
      Flow thirdFlow) {
    throw null;
  }
}
