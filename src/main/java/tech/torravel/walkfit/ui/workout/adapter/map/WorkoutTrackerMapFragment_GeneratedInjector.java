/*
 * Entry point installed in FragmentComponent, through which Hilt_WorkoutTrackerMapFragment injects
 * the fragment once after casting its component.
 */
package tech.torravel.walkfit.ui.workout.adapter.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkoutTrackerMapFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WorkoutTrackerMapFragment_GeneratedInjector {
  void injectFragment(WorkoutTrackerMapFragment fragment);
}
