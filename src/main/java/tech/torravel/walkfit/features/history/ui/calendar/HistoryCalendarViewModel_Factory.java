/*
 * Dagger Factory type for HistoryCalendarViewModel that carries Dagger's scope and qualifier
 * metadata annotations and holds no Providers or constructor dependencies.
 */
package tech.torravel.walkfit.features.history.ui.calendar;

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
