package tech.torravel.exoplayer_compose

import android.media.AudioManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles audio focus changes of the player on the main dispatcher.
 */
class AudioFocusListener(
    val playerState: DefaultExoPlayerState,
) : AudioManager.OnAudioFocusChangeListener {
    /**
     * Hops to the main dispatcher so onFocusChange runs there, whatever thread delivers the
     * callback. This returns before that work runs, and nothing runs once scope is cancelled.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        playerState.scope.launch(Dispatchers.Main) {
            playerState.onFocusChange(focusChange)
        }
    }
}
