/*
 * Entry point in FragmentComponent that Hilt_WorkoutTrackerProgressFragment casts its component
 * to, calling injectFragment only on the first attach.
 */
package tech.torravel.walkfit.ui.workout.adapter.progress;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkoutTrackerProgressFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WorkoutTrackerProgressFragment_GeneratedInjector {
  void injectFragment(WorkoutTrackerProgressFragment fragment);
}
