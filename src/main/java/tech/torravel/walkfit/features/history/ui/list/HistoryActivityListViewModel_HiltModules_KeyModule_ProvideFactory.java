/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean> tagged with the KeySet qualifier. get and
 * the static provide both forward to the module, and create hands back one shared instance.
 */
package tech.torravel.walkfit.features.history.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HistoryActivityListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryActivityListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryActivityListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialization makes that thread-safe without a lock.
   */
  private static final class InstanceHolder {
    static final HistoryActivityListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryActivityListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
