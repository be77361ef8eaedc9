/*
 * Saves the treadmill setting by fetching the stored value from isTreadmillEnabledInteractor and
 * writing enabled into it.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.fitapps_core_android.data_store.set

internal suspend fun WorkoutPreviewViewModel.updateTreadmillEnabled(enabled: Boolean) {
    val lastState = isTreadmillEnabledInteractor()

    lastState.save(enabled)
}
