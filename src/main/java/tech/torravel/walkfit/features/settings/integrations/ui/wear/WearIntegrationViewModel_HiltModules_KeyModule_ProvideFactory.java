/*
 * Dagger factory for the KeySet flag. get() autoboxes what provide() returns, and provide()
 * forwards to KeyModule.provide(), so each call gives Boolean.TRUE. With no state to keep, one
 * shared instance covers all callers.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WearIntegrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance instead of allocating a new factory per call.
   */
  public static WearIntegrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WearIntegrationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: INSTANCE is created the first time create() touches this class, and JVM
   * class initialization ensures that happens exactly once across threads.
   */
  private static final class InstanceHolder {
    static final WearIntegrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WearIntegrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
