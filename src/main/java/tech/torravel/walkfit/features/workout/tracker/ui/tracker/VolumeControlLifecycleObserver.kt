/*
 * Lifecycle callback that sends hardware volume keys to the media stream while the screen is
 * resumed, and back to the default stream when it pauses.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.Lifecycle
import tech.torravel.fitapps_core_android.extention.requireActivity

internal class VolumeControlLifecycleObserver (
    private val context: Context,
) : (Lifecycle.Event) -> Unit {

    override fun invoke(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // While resumed, the volume keys adjust the media stream even if nothing is
                // playing at that moment.
                context.requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
            }

            Lifecycle.Event.ON_PAUSE -> {
                // volumeControlStream belongs to the whole activity, so restoring the default here
                // stops the setting from carrying over to other screens.
                context.requireActivity().volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
            }

            else -> {
                // Do nothing
            }
        }
    }
}
