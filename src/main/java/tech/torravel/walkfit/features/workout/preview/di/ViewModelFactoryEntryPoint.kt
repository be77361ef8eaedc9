/*
 * Hilt entry point on the view-model component that hands out the assisted factory for building
 * the workout preview view model with runtime arguments.
 */
package tech.torravel.walkfit.features.workout.preview.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import tech.torravel.walkfit.features.workout.preview.WorkoutPreviewViewModel

@EntryPoint
@InstallIn(ViewModelComponent::class)
internal interface ViewModelFactoryEntryPoint {
    fun getAssistedFactory(): WorkoutPreviewViewModel.AssistedFactory
}
