/*
 * Builds the plan detail view model through a Dagger assisted factory: create casts the held entry
 * point, gets the training-plan factory and passes it the stored plan.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.workout_plan.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.workout.TrainingPlan

internal class AssistedPlanViewModelFactory(
    private val entryPoint: Any,
    private val plan: TrainingPlan,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A wrong entry point type throws ClassCastException here, and modelClass is not
        // consulted.
        val assistedFactory = (entryPoint as ViewModelFactoryEntryPoint).getTrainingPlanViewModelFactory()
        return assistedFactory.create(plan) as T
    }
}
