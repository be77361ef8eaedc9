/*
 * Dagger Factory of String whose get always returns the fully qualified class name of
 * HistoryActivitySummaryViewModel as a constant; the nested InstanceHolder class declares nothing.
 */
package tech.torravel.walkfit.ui.history.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.history.summary.HistoryActivitySummaryViewModel";
  }

  public static final class InstanceHolder {
  }
}
