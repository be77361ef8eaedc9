package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeWalkTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeWalkTrackerMapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FreeWalkTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeWalkTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
