/*
 * A singleton Dagger Factory for KeyModule's boolean key-set entry. get() and the static provide()
 * both delegate to KeyModule.provide(), so each call returns true. create() returns one shared
 * instance that is built lazily on first use.
 */
package tech.torravel.walkfit.features.settings.account.ui.change_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same holder-created instance on every call. The factory holds no state, so one
   * instance serves all callers.
   */
  public static ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangePasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class first initialises, on the first
   * create() call, and JVM class-init locking makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
