/*
 * Implements WorkoutPreviewViewModel.AssistedFactory. Each create call passes a workout id, two
 * second-based timestamps and a SavedStateHandle.
 */
package tech.torravel.walkfit.features.workout.preview;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutPreviewViewModel_AssistedFactory_Impl implements WorkoutPreviewViewModel.AssistedFactory {
    @Override
    public final WorkoutPreviewViewModel create(int workoutId, long selectedDateSeconds, long workoutStartSeconds, SavedStateHandle savedStateHandle) {
        throw null;
    }
}
