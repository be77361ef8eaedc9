/*
 * Dagger factory for the key-set marker. get() boxes the result of the static provide(), which
 * delegates to KeyModule.provide() and so always yields true. create() hands out one shared
 * instance.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CancellationUnlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancellationUnlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CancellationUnlockViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE on first use of this nested class, and class
   * initialization runs once across threads.
   */
  private static final class InstanceHolder {
    static final CancellationUnlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancellationUnlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
