/*
 * Creates WorkoutTrackerViewModel for a ViewModelProvider by casting the held entry point and
 * passing the five stored session arguments to its assisted factory; modelClass is ignored, so
 * this fits only requests for that view model.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.workout.tracker.di.ViewModelFactoryEntryPoint

class WorkoutTrackerViewModelFactory(
    private val entryPoint: Any,
    private val workoutId: Long,
    private val workoutType: Int,
    private val startedAt: Long,
    private val isResumed: Boolean,
    private val isFirstLaunch: Boolean,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // entryPoint must implement ViewModelFactoryEntryPoint, or this cast throws
        // ClassCastException.
        return (entryPoint as ViewModelFactoryEntryPoint).workoutTrackerViewModelFactory
            .create(
                workoutType = workoutType,
                workoutId = workoutId,
                startedAt = startedAt,
                isResumed = isResumed,
                isFirstLaunch = isFirstLaunch,
            ) as T
    }
}
