/*
 * Factory for KeyModule's key-set entry. Both get and the static provide delegate to
 * KeyModule.provide, so the value is always true. create hands back one shared instance.
 */
package tech.torravel.walkfit.ui.settings.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuidesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuidesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuidesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the JVM builds INSTANCE on the first create() call,
   * thread-safely and without an explicit lock.
   */
  private static final class InstanceHolder {
    static final GuidesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuidesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
