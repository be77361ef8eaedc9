/*
 * Hilt entry point installed in the fragment component; the tracker base fragment casts its
 * generated component to this interface and calls inject inside onAttach.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkoutTrackerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkoutTrackerFragment_GeneratedInjector {
  void inject() ;
}
