package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkActivitySplitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeWalkActivitySplitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeWalkActivitySplitsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FreeWalkActivitySplitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeWalkActivitySplitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
