/*
 * Dagger factory for the key set entry. get boxes the true from KeyModule.provide, and create
 * returns one shared instance, since the factory has no state.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DailyGoalsInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyGoalsInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyGoalsInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and JVM class initialization keeps
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final DailyGoalsInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyGoalsInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
