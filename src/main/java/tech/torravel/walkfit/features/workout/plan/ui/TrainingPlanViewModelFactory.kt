/*
 * Builds TrainingPlanViewModel for ViewModelProvider through the assisted factory of
 * ViewModelFactoryEntryPoint.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.workout.plan.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.workout.TrainingPlan

internal class TrainingPlanViewModelFactory(
    private val entryPoint: Any,
    private val plan: TrainingPlan,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // entryPoint is typed Any, so any other object fails at this cast. modelClass is ignored.
        val factoryEntryPoint = entryPoint as ViewModelFactoryEntryPoint
        val assistedFactory = factoryEntryPoint.getViewModelFactory()
        return assistedFactory.create(plan) as T
    }
}
