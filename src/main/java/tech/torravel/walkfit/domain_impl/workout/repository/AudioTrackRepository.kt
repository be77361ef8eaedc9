package tech.torravel.walkfit.domain_impl.workout.repository

import tech.torravel.walkfit.models.workout.audio.AudioTrack
import tech.torravel.walkfit.models.workout.content_hash.ContentHashRequestResult

internal interface AudioTrackRepository {
    // Null when the tracks are unchanged since the stored content hash.
    suspend fun getApiAudioTracks(): ContentHashRequestResult<List<AudioTrack>>?

    suspend fun getUniversalAudioTracks(): List<AudioTrack>

    suspend fun setAudioTracks(audioTracks: List<AudioTrack>)
}
