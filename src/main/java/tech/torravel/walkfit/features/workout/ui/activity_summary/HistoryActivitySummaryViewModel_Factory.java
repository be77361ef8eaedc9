/*
 * Dagger Factory for HistoryActivitySummaryViewModel; the empty metadata means the view model
 * itself carries no scope and no qualified dependencies.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryActivitySummaryViewModel_Factory implements Factory<HistoryActivitySummaryViewModel> {
  @Override
  public final HistoryActivitySummaryViewModel get() {
    throw null;
  }
}
