/*
 * Plays the workout-completed status sound. playGoalAchieved builds the player on first need via
 * prepareAudio, which picks the first Status track with the workout-completed key, resolves its
 * file and prepares a MediaPlayer synchronously. Audio focus is requested before start and
 * abandoned in finally. Errors in both methods are logged, not propagated.
 */
package tech.torravel.walkfit.features.free_walk.controller

import android.media.MediaPlayer
import javax.inject.Inject

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core_android.AudioFocusManager
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractorImpl
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory

class FreeWalkMediaHelper @Inject constructor(
    private val getWorkoutUniversalAudioTracksInteractor: GetWorkoutUniversalAudioTracksInteractorImpl,
    private val getWorkoutUniversalAudioTrackFileInteractor: GetWorkoutUniversalAudioTrackFileInteractorImpl,
    private val audioFocusManager: AudioFocusManager,

) {
    /**
     * Null until prepareAudio succeeds, and kept afterwards, so later calls reuse the same
     * prepared player.
     */
    var mediaPlayer: MediaPlayer? = null

    suspend fun playGoalAchieved() {
        try {
            // If preparation failed or no matching track exists, the player stays null and the
            // safe call to start below does nothing.
            if (mediaPlayer == null) {
                prepareAudio()
            }

            audioFocusManager.audioManager.requestAudioFocus(audioFocusManager.focusRequest.value)

            mediaPlayer?.start()
        } catch (e: Exception) {
            GlobalExceptionLogger.log(FreeWalkMediaHelperException("FreeWalkMediaHelper playGoalAchieved error: $e"))
        } finally {
            audioFocusManager.audioManager.abandonAudioFocusRequest(audioFocusManager.focusRequest.value)
        }
    }

    suspend fun prepareAudio() {
        try {
            // Returns without logging when no track matches, which leaves the helper unprepared.
            val audioTrack = getWorkoutUniversalAudioTracksInteractor()
                .firstOrNull { it.category == AudioTrackCategory.Status && it.key == AudioTrackCategory.Status.Track.WORKOUT_COMPLETED }
                ?: return
            val audioTrackFile = getWorkoutUniversalAudioTrackFileInteractor.getUniversalAudioTrackFile(audioTrack)

            // The player is stored only after its data source is set and it is prepared
            val player = MediaPlayer()
            try {
                player.setDataSource(audioTrackFile.path)
                player.prepare()
            } catch (e: Exception) {
                // Releases the native player so a failed setup does not leak it, and the rethrow
                // reaches the outer handler for logging.
                player.release()
                throw e
            }
            mediaPlayer = player
        } catch (e: Exception) {
            GlobalExceptionLogger.log(FreeWalkMediaHelperException("FreeWalkMediaHelper prepareAudio error: $e"))
        }
    }
}
