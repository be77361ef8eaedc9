/*
 * Entry point installed in the FragmentComponent; the Hilt base fragment casts its generated
 * component to this type and calls inject during onAttach to inject
 * WorkoutExerciseActivityDetailsFragment.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WorkoutExerciseActivityDetailsFragment.class)
@GeneratedEntryPoint
public interface WorkoutExerciseActivityDetailsFragment_GeneratedInjector {
    void inject(WorkoutExerciseActivityDetailsFragment workoutExerciseActivityDetailsFragment);
}
