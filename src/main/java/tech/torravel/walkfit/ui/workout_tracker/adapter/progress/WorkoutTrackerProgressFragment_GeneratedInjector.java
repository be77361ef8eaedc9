/*
 * Entry point installed in FragmentComponent. Hilt_WorkoutTrackerProgressFragment casts the
 * fragment's generated component to it and calls injectFragment once to inject the fragment's
 * members.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.progress;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = WorkoutTrackerProgressFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WorkoutTrackerProgressFragment_GeneratedInjector {
   void injectFragment(WorkoutTrackerProgressFragment fragment);
}
