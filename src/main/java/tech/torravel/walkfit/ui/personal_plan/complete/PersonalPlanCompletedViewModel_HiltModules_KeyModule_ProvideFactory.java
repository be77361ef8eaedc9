/*
 * Dagger factory for the key set entry. get boxes the true that KeyModule.provide returns, and
 * create hands out one shared instance because the factory keeps no state.
 */
package tech.torravel.walkfit.ui.personal_plan.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PersonalPlanCompletedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalPlanCompletedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalPlanCompletedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built only when create first touches this class, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final PersonalPlanCompletedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalPlanCompletedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
