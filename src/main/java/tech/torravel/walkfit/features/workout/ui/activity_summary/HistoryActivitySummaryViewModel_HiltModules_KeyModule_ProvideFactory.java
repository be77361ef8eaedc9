/*
 * Dagger Factory for KeyModule.provide, qualified as a HiltViewModelMap.KeySet entry. Because
 * provide has no dependencies, create returns one shared holder instance, and get forwards to the
 * static provide, which returns whatever KeyModule.provide yields, currently true.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HistoryActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean to satisfy Factory.
    return provide();
  }

  public static HistoryActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; no state is held, so sharing it is harmless.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryActivitySummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first touches it, relying on Java's lazy,
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final HistoryActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
