/*
 * Provider for KeyModule's marker entry, held as a single shared object. create returns the
 * holder's INSTANCE, and get boxes the true value that KeyModule.provide returns.
 */
package tech.torravel.walkfit.ui.payment.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier sends this value to the key-set map instead of the view model map.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuidesPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuidesPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static access lets the marker be read without a factory instance.
   */
  public static boolean provide() {
    return GuidesPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when InstanceHolder is first initialized on the first create call, and the
   * same object is reused on every later call.
   */
  private static final class InstanceHolder {
    static final GuidesPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuidesPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
