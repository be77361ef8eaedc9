/*
 * Hilt entry-point interface in FragmentComponent for HistoryCalendarDialog;
 * Hilt_HistoryCalendarDialog casts the fragment component to it on its first attach.
 */
package tech.torravel.walkfit.features.history.ui.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryCalendarDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryCalendarDialog_GeneratedInjector {
}
