package tech.torravel.walkfit.ui.free_walk.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeWalkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeWalkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FreeWalkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeWalkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
