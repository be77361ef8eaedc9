/*
 * Fetches the universal audio track list from the API, keeps only tracks whose url is not blank,
 * stores that list, then passes the full response to the content hash repository. Both writes
 * happen in order within one suspend call.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.workout.repository.AudioTrackRepositoryImpl
import tech.torravel.walkfit.data.workout.repository.ContentHashRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.audio_track.LoadWorkoutUniversalAudioTracksInteractor

@Bound
internal class LoadWorkoutUniversalAudioTracksInteractorImpl @Inject constructor(
    private val audioTrackRepository: AudioTrackRepositoryImpl,
    private val contentHashRepository: ContentHashRepositoryImpl,
) : LoadWorkoutUniversalAudioTracksInteractor {

    override suspend fun loadUniversalAudioTracks() {
        // A null response ends the call early, so neither the stored tracks nor the stored hash
        // change.
        val requestResult = audioTrackRepository.getApiAudioTracks() ?: return
        val result = requestResult.result.filter { track ->
            track.url.isNotBlank()
        }
        audioTrackRepository.setAudioTracks(audioTracks = result)
        // The whole response is passed here, not the filtered list.
        contentHashRepository.storeHash(requestResult)
    }
}
