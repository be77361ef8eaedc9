package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The body is empty, so this injector adds no injection methods.
 */
@QualifierMetadata
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsFragment_MembersInjector implements MembersInjector<WorkoutExerciseActivityDetailsFragment> {
}
