package tech.torravel.walkfit.features.free_walk.ui.summary;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FreeWalkSummaryViewModel_AssistedFactory_Impl implements FreeWalkSummaryViewModel.AssistedFactory {
  @Override
  public final FreeWalkSummaryViewModel create(String activityId) {
    throw null;
  }
}
