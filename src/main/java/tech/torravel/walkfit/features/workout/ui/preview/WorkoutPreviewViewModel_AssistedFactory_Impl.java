/*
 * Dagger-marked implementation of the preview view model's assisted factory, whose create method
 * takes a user workout id, a plan id and a plan day.
 */
package tech.torravel.walkfit.features.workout.ui.preview;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutPreviewViewModel_AssistedFactory_Impl implements WorkoutPreviewViewModel.AssistedFactory {
    @Override
    public final WorkoutPreviewViewModel create(long userWorkoutId, long planId, int planDay) {
        throw null;
    }
}
