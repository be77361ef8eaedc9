/*
 * Declares a suspending invoke operator, so an instance is called like a function to get a list of
 * AudioTrack.
 */
package tech.torravel.walkfit.domain.workout.interactors.audio_track

import tech.torravel.walkfit.models.workout.audio.AudioTrack

interface GetWorkoutUniversalAudioTracksInteractor {
    suspend operator fun invoke(): List<AudioTrack>
}
