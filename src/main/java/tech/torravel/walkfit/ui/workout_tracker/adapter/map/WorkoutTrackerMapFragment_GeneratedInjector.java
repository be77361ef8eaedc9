/*
 * Entry point in the FragmentComponent whose inject method the Hilt base fragment calls during
 * onAttach, after casting its generated component, to inject WorkoutTrackerMapFragment.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WorkoutTrackerMapFragment.class)
@GeneratedEntryPoint
public interface WorkoutTrackerMapFragment_GeneratedInjector {
    void inject(WorkoutTrackerMapFragment workoutTrackerMapFragment);
}
