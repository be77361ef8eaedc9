/*
 * Builds the plans list view model through the assisted factory from the entry point. It ignores
 * the requested class and casts the result to T, so the entry point must be a
 * ViewModelFactoryEntryPoint.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.workout_plan.di.ViewModelFactoryEntryPoint

class AssistedViewModelFactory(
    private val entryPoint: Any,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (entryPoint as ViewModelFactoryEntryPoint)
            .getPlansListViewModelFactory()
            .create() as T
    }

}
