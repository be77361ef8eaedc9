/*
 * Entry-point interface installed in FragmentComponent; Hilt_HistoryActivitySummaryFragment casts
 * the fragment component to it during attach.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryActivitySummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HistoryActivitySummaryFragment_GeneratedInjector {
}
