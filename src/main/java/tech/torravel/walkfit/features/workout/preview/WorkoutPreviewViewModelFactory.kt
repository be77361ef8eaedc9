/*
 * Builds the workout preview view model through the assisted factory from the entry point, passing
 * the stored activity type, workout id and training plan id together with the SavedStateHandle
 * created for this owner.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import tech.torravel.walkfit.features.workout.preview.di.ViewModelFactoryEntryPoint

class WorkoutPreviewViewModelFactory(
    private val entryPoint: ViewModelFactoryEntryPoint,
    private val workoutId: Long,
    private val activityType: Int,
    private val trainingPlanId: Long,
) : AbstractSavedStateViewModelFactory() {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // The key and modelClass are ignored, so every request gets this one view model cast to T,
        // whatever class was asked for.
        @Suppress("UNCHECKED_CAST")
        return entryPoint.getAssistedFactory().create(
            activityType,
            workoutId,
            trainingPlanId,
            handle
        ) as T
    }
}
