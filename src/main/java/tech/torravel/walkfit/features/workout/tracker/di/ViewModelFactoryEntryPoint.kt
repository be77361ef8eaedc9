/*
 * Exposes the assisted factory for the workout tracker view model from Hilt's activity component,
 * so callers can build it with assisted arguments.
 */
package tech.torravel.walkfit.features.workout.tracker.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.WorkoutTrackerViewModel

@EntryPoint
@InstallIn(
    ActivityComponent::class,
)
interface ViewModelFactoryEntryPoint {

    fun getWorkoutTrackerViewModelFactory(): WorkoutTrackerViewModel.AssistedFactory
}
