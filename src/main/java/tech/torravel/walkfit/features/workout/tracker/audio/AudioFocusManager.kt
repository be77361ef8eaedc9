/*
 * Owns the system AudioManager and a single lazily built focus request for short spoken cues.
 */
package tech.torravel.walkfit.features.workout.tracker.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AudioFocusManager @Inject constructor(
    @ApplicationContext context: Context,
) {

    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The same request instance is shared so that abandonAudioFocusRequest can match the one
     * passed to requestAudioFocus.
     */
    val focusRequest: Lazy<AudioFocusRequest> = lazy {
        // A transient "may duck" gain lets other audio keep playing at lowered volume rather than
        // stop.
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .build()
    }
}
