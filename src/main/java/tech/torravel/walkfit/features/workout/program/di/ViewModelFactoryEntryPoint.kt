/*
 * Exposes the assisted factory for the workout program view model from the activity component, for
 * callers that build that view model with runtime arguments.
 */
package tech.torravel.walkfit.features.workout.program.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.features.workout.program.ui.program.WorkoutProgramViewModel

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface ViewModelFactoryEntryPoint {
    val workoutProgramViewModelFactory: WorkoutProgramViewModel.AssistedFactory
}
