/*
 * Dagger factory for the KeySet flag. get() autoboxes the result of provide(), which forwards to
 * KeyModule.provide(), so each call returns Boolean.TRUE. The factory has no fields, so one shared
 * instance is enough for all callers.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoogleFitConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out the one shared instance instead of allocating a factory per request.
   */
  public static GoogleFitConnectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoogleFitConnectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: INSTANCE is created when create() first touches this class, and JVM class
   * initialization guarantees it happens only once across threads.
   */
  private static final class InstanceHolder {
    static final GoogleFitConnectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleFitConnectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
