/*
 * Supplies the universal audio track list by delegating to AudioTrackRepositoryImpl.
 * DownloadUniversalAudioFilesInteractorImpl reads the internal repository property directly
 * instead of calling invoke.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import tech.torravel.walkfit.data.workout.repository.AudioTrackRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractor
import tech.torravel.walkfit.models.workout.audio.AudioTrack

/**
 * The internal constructor limits direct construction to this module.
 */
@Bound
class GetWorkoutUniversalAudioTracksInteractorImpl @Inject internal constructor(
    internal val repository: AudioTrackRepositoryImpl,
) : GetWorkoutUniversalAudioTracksInteractor {

    // The tracks stored from the last content sync.
    override suspend operator fun invoke(): List<AudioTrack> = repository.getUniversalAudioTracks()
}
