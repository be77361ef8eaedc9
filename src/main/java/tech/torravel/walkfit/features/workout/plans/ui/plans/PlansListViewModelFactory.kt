/*
 * Gives ViewModelProvider a PlansListViewModel built by the assisted factory from the DI entry
 * point.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.workout.plans.di.ViewModelFactoryEntryPoint

internal class PlansListViewModelFactory(
    private val isFreemium: Boolean,
    private val entryPoint: ViewModelFactoryEntryPoint,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the unchecked cast holds only when a PlansListViewModel is
        // requested.
        return entryPoint.plansListFactory().create(isFreemium) as T
    }
}
