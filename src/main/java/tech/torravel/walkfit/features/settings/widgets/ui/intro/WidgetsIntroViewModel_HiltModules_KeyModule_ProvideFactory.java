/*
 * Dagger factory for the KeyModule key-set entry of WidgetsIntroViewModel. get and the static
 * provide both forward to KeyModule.provide, and create returns a single shared instance.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WidgetsIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean.TRUE.
    return provide();
  }

  public static WidgetsIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetsIntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and once, when create first reads this class.
   */
  private static final class InstanceHolder {
    static final WidgetsIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetsIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
