/*
 * Dagger Factory typed to HistoryActivitySummaryViewModel, annotated DaggerGenerated and carrying
 * QualifierMetadata and ScopeMetadata annotations that have no values.
 */
package tech.torravel.walkfit.ui.history.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HistoryActivitySummaryViewModel_Factory implements Factory<HistoryActivitySummaryViewModel> {
  @Override
  public final HistoryActivitySummaryViewModel get() {
    throw null;
  }
}
