/*
 * Dagger Factory for KeyModule's Boolean. Its QualifierMetadata names HiltViewModelMap.KeySet,
 * placing the value in the qualified key-set map rather than an unqualified Boolean binding.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PromoUnlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromoUnlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create call can return the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, so get and direct static callers both yield true.
   */
  public static boolean provide() {
    return PromoUnlockViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the JVM creates INSTANCE once, on first access from create,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final PromoUnlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoUnlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
