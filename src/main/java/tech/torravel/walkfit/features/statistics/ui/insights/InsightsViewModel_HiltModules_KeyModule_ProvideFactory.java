/*
 * Dagger factory for InsightsViewModel's key-set boolean, served from one shared instance.
 */
package tech.torravel.walkfit.features.statistics.ui.insights;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InsightsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive from provide(), always Boolean.TRUE because KeyModule returns true.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static InsightsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InsightsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and JVM class
   * initialization builds it only once, even across threads.
   */
  private static final class InstanceHolder {
    static final InsightsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsightsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
