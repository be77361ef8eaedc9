/*
 * Entry point installed in FragmentComponent. Hilt_WorkoutExerciseActivityDetailsFragment casts
 * its component to this type and calls injectFragment at most once from onAttach.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkoutExerciseActivityDetailsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WorkoutExerciseActivityDetailsFragment_GeneratedInjector {
  void injectFragment(WorkoutExerciseActivityDetailsFragment fragment);
}
