/*
 * Dagger factory for the KeyModule key-set entry. It hands out one shared instance, and get
 * returns the module's constant true through the static provide.
 */
package tech.torravel.walkfit.ui.bottom_navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the single instance until create is first called, with the
    // JVM class initialisation making it thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RootViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
