/*
 * Declares the entry point the fragment component must implement for HistoryCalendarDialog; its
 * inject method takes no argument.
 */
package tech.torravel.walkfit.ui.history.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryCalendarDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryCalendarDialog_GeneratedInjector {
  void inject();
}
