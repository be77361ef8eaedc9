/*
 * Dagger factory for the KeyModule key-set entry of WidgetsFeatureTourViewModel. Both get and the
 * static provide forward to KeyModule.provide, and create returns one shared instance.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WidgetsFeatureTourViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE.
    return provide();
  }

  public static WidgetsFeatureTourViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetsFeatureTourViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE lazily and only once, the first time create touches this
   * class.
   */
  private static final class InstanceHolder {
    static final WidgetsFeatureTourViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetsFeatureTourViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
