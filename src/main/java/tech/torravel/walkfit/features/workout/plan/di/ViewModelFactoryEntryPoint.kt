/*
 * Gives a fragment-scoped lookup of TrainingPlanViewModel's assisted factory from Hilt, so callers
 * can build the view model with runtime arguments.
 */
package tech.torravel.walkfit.features.workout.plan.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import tech.torravel.walkfit.features.workout.plan.ui.TrainingPlanViewModel

@EntryPoint
@InstallIn(FragmentComponent::class)
internal interface ViewModelFactoryEntryPoint {
    val viewModelFactory: TrainingPlanViewModel.AssistedFactory
}
