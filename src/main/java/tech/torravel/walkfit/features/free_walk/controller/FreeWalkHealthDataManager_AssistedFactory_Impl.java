package tech.torravel.walkfit.features.free_walk.controller;

import dagger.internal.DaggerGenerated;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Assisted factory for FreeWalkHealthDataManager taking a state flow and a plain flow.
 */
@DaggerGenerated
public final class FreeWalkHealthDataManager_AssistedFactory_Impl implements FreeWalkHealthDataManager.AssistedFactory {
  @Override
  public final FreeWalkHealthDataManager create(StateFlow stateFlow, Flow flow) {
    // Both arguments are ignored and every call throws NullPointerException.
    throw new NullPointerException();
  }
}
