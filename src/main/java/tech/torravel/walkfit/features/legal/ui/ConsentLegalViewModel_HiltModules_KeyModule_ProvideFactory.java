/*
 * Dagger factory for KeyModule's Boolean: get boxes the constant from KeyModule.provide. One
 * shared instance serves every caller because the factory has no state.
 */
package tech.torravel.walkfit.features.legal.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConsentLegalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder idiom makes INSTANCE on first use; JVM class initialization makes that thread-safe
   * without a lock.
   */
  public static ConsentLegalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static delegate so generated code can reach the value without a factory instance.
   */
  public static boolean provide() {
    return ConsentLegalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsentLegalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsentLegalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
