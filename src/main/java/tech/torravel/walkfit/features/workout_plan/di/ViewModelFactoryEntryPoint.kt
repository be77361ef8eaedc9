/*
 * Hilt entry point that exposes the assisted factories for the plan list and training plan view
 * models, for places where constructor injection is not available.
 */
package tech.torravel.walkfit.features.workout_plan.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import tech.torravel.walkfit.features.workout_plan.ui.detail.TrainingPlanViewModel
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListViewModel

@EntryPoint
@InstallIn
internal interface ViewModelFactoryEntryPoint {
    fun getPlansListViewModelFactory(): PlansListViewModel.AssistedFactory
    fun getTrainingPlanViewModelFactory(): TrainingPlanViewModel.AssistedFactory
}
