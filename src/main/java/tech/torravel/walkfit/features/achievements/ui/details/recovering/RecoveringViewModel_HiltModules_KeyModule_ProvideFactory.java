/*
 * Dagger Factory for the boolean entry that KeyModule puts into the key set. create() returns one
 * shared instance, and get() and provide() both forward to KeyModule.provide(), so every call
 * yields true.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecoveringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean from provide() into a Boolean to match Factory<Boolean>.
    return provide();
  }

  public static RecoveringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecoveringViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final RecoveringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoveringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
