package tech.torravel.exoplayer_compose.audio_focus_controller

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Requests and gives back the media audio focus for one player; focus changes go to the listener
 * handed to [requestFocus].
 */
class DefaultAudioFocusController {
    private var request: AudioFocusRequest? = null

    /** True when the focus is granted (at once or later through the listener). */
    fun requestFocus(context: Context, listener: AudioManager.OnAudioFocusChangeListener): Boolean {
        val audioManager = context.getSystemService(AudioManager::class.java) ?: return false
        val focusRequest = request ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setOnAudioFocusChangeListener(listener)
            .build()
            .also { request = it }
        return audioManager.requestAudioFocus(focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    fun abandonFocus(context: Context) {
        val focusRequest = request ?: return
        request = null
        context.getSystemService(AudioManager::class.java)?.abandonAudioFocusRequest(focusRequest)
    }
}
