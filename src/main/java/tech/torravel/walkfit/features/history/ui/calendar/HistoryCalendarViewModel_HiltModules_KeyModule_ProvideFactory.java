/*
 * Supplies the key-set value of KeyModule.provide to Dagger: get boxes the boolean from provide,
 * which calls the module's static method. The factory holds no state, so create returns one shared
 * instance, built when InstanceHolder is first accessed. The qualifier metadata names
 * HiltViewModelMap.KeySet for this binding.
 */
package tech.torravel.walkfit.features.history.ui.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HistoryCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryCalendarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HistoryCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
