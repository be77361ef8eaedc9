package tech.torravel.walkfit.features.achievements.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AwardsIntroScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AwardsIntroScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AwardsIntroScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AwardsIntroScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AwardsIntroScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
