/*
 * Applies an audio-guidance toggle from the tracker settings: it reads the stored setting, and
 * only when the new value differs does it log an analytics event and save the value through the
 * view model.
 */
package tech.torravel.walkfit.ui.workout

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.data_store.read
import tech.torravel.walkfit.core.model.BooleanValue

private class SetUpSettingsLambda(
    private val fragment: WorkoutTrackerFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        fragment.lifecycleScope.launch {
            val isGuidanceEnabled = fragment.viewModel.audioGuidanceEnabledInteractor().read()
            // Skipping equal values keeps repeated callbacks with the same state from logging
            // duplicate change events.
            if (isGuidanceEnabled != enabled) {
                fragment.analyticsManager.logEventWithParams(
                    "tracker__settings__change",
                    "audio_guidance" to BooleanValue.fromBoolean(enabled).key
                )
                fragment.viewModel.setAudioGuidanceEnabled(enabled)
            }
        }
    }
}
