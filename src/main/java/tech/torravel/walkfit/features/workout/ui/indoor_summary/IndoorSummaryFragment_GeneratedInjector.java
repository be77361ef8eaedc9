/*
 * Empty entry-point interface installed in FragmentComponent for IndoorSummaryFragment;
 * Hilt_IndoorSummaryFragment casts its component to this type during onAttach.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IndoorSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IndoorSummaryFragment_GeneratedInjector {
}
