package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType;

/**
 * Implements the assisted factory, which takes a strategy type and an Integer from the caller at
 * creation time.
 */
@DaggerGenerated
public final class FreeWalkTrackerViewModel_AssistedFactory_Impl implements FreeWalkTrackerViewModel.AssistedFactory {
  @Override
  public final FreeWalkTrackerViewModel create(FreeWalkStrategyType type,
      Integer i) {
    throw null;
  }
}
