/*
 * Dagger factory for KeyModule.provide: one shared, stateless instance whose get boxes the
 * module's true result into a Boolean for the key-set map.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AmazonGreetingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmazonGreetingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmazonGreetingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    static final AmazonGreetingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmazonGreetingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
