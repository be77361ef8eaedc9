/*
 * One shared factory instance hands out the key-set boolean by forwarding to KeyModule.provide.
 */
package tech.torravel.walkfit.ui.rate_us;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RateUsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RateUsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can get the value without the factory instance.
   */
  public static boolean provide() {
    return RateUsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first call to create, which builds the single instance lazily and only once.
   */
  private static final class InstanceHolder {
    static final RateUsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateUsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
