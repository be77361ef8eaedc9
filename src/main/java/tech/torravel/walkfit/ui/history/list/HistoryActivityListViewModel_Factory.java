/*
 * Dagger Factory typed to HistoryActivityListViewModel, annotated DaggerGenerated and carrying
 * QualifierMetadata and ScopeMetadata annotations with no values.
 */
package tech.torravel.walkfit.ui.history.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HistoryActivityListViewModel_Factory implements Factory<HistoryActivityListViewModel> {
  @Override
  public final HistoryActivityListViewModel get() {
    throw null;
  }
}
