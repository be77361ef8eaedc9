/*
 * Declares the Factory type that Dagger ties to HistoryCalendarViewModel, so the view model
 * component can request that class through it.
 */
package tech.torravel.walkfit.ui.history.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryCalendarViewModel_Factory implements Factory<HistoryCalendarViewModel> {
  @Override
  public final HistoryCalendarViewModel get() {
    throw null;
  }
}
