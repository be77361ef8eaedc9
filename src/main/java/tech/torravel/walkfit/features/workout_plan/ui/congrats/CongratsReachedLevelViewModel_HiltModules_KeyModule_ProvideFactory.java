package tech.torravel.walkfit.features.workout_plan.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CongratsReachedLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Returns the shared Boolean.TRUE on every call; callers never see null or false.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
