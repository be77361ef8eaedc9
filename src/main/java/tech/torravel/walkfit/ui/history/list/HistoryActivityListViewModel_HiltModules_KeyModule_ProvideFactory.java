/*
 * Dagger Factory of String whose get always returns the fully qualified class name of
 * HistoryActivityListViewModel as a constant; the nested InstanceHolder class declares nothing.
 */
package tech.torravel.walkfit.ui.history.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryActivityListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.history.list.HistoryActivityListViewModel";
  }

  public static final class InstanceHolder {
  }
}
