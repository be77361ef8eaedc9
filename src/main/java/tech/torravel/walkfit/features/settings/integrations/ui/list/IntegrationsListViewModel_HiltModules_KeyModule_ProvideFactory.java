/*
 * Dagger factory for the KeySet flag. get() boxes the primitive returned by provide(), which
 * delegates to KeyModule.provide(), so each call yields Boolean.TRUE. Because the factory keeps no
 * state, one shared instance serves every caller.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class IntegrationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance instead of creating a new factory for every request.
   */
  public static IntegrationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntegrationsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE on the first create() call, and class initialization
   * makes that happen only once, even with several threads.
   */
  private static final class InstanceHolder {
    static final IntegrationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegrationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
