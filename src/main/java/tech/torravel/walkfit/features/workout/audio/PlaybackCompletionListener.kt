/*
 * When playback completes, this clears the helper's current media and abandons its audio focus
 * request. It then plays the next queued media, if any, with withFocus set to false.
 */
package tech.torravel.walkfit.features.workout.audio

import android.media.MediaPlayer

internal class PlaybackCompletionListener(
    private val helper: MediaPlayerHelper
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        helper.currentMedia?.let { helper.onError?.invoke(it.id) }
        helper.currentMedia = null
        helper.audioFocusManager.audioManager.abandonAudioFocusRequest(helper.audioFocusManager.focusRequest.value)
        helper.queue.poll()?.let { helper.play(media = it, withFocus = false) }
    }
}
