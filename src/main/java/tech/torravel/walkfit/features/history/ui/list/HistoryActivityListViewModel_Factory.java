/*
 * Dagger Factory type for HistoryActivityListViewModel, with empty scope and qualifier metadata;
 * it takes no constructor arguments and keeps no state.
 */
package tech.torravel.walkfit.features.history.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryActivityListViewModel_Factory implements Factory<HistoryActivityListViewModel> {
  @Override
  public final HistoryActivityListViewModel get() {
    throw null;
  }
}
