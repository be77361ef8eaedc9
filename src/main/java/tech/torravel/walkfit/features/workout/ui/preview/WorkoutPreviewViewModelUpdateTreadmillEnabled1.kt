package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.fitapps_core_android.data_store.set

private suspend fun WorkoutPreviewViewModel.updateTreadmillEnabled(enabled: Boolean) {
    val lastState = isTreadmillEnabledInteractor.repository.treadmillEnabled()

    // Writes the new flag into the stored treadmill setting.
    lastState.set(enabled)
}
