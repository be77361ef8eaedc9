/*
 * Hands ViewModelProvider a WorkoutProgramViewModel by casting the given entry point to
 * ViewModelFactoryEntryPoint and calling its assisted factory with the stored flag. The requested
 * model class is ignored.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.workout.program.di.ViewModelFactoryEntryPoint

internal class AssistedViewModelFactory(
    private val entryPoint: Any,
    private val withInteractions: Boolean,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (entryPoint as ViewModelFactoryEntryPoint).workoutProgramViewModelFactory
            .create(withInteractions) as T
    }
}
