/*
 * Entry-point interface installed in FragmentComponent for WeeklyReportBottomSheet; it declares no
 * methods, and the Hilt base class casts the fragment's component to it on attach.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = WeeklyReportBottomSheet.class)
@GeneratedEntryPoint
public interface WeeklyReportBottomSheet_GeneratedInjector {
}
