/*
 * Dagger factory for the key set entry. get boxes the true returned by KeyModule.provide, and
 * create shares a single instance because nothing is stored per instance.
 */
package tech.torravel.walkfit.ui.personal_plan.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EditPersonalPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditPersonalPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditPersonalPlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final EditPersonalPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPersonalPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
