package tech.torravel.walkfit.features.history.statistics.ui.insights_intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InsightsIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InsightsIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InsightsIntroViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InsightsIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsightsIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
