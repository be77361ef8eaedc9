/*
 * Stateless Dagger Factory for KeyModule's key-set marker. One shared instance comes from create,
 * and get boxes KeyModule.provide's result.
 */
package tech.torravel.walkfit.ui.payment.guides.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuidesEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to meet the Factory<Boolean> contract.
    return provide();
  }

  /**
   * The nested holder class builds the instance on the first create call, and class initialization
   * makes this thread safe without a lock.
   */
  public static GuidesEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static route to the module method, so a caller can get the value without a factory instance.
   */
  public static boolean provide() {
    return GuidesEmailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GuidesEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuidesEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
