/*
 * Hilt entry point in FragmentComponent for WeeklyReportBottomSheet; Hilt_WeeklyReportBottomSheet
 * casts its component to it and calls inject() once on first attach.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WeeklyReportBottomSheet.class
)
public interface WeeklyReportBottomSheet_GeneratedInjector {
  void inject();
}
