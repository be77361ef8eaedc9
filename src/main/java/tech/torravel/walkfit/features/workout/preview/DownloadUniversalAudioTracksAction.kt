/*
 * Hands the download of universal audio tracks to the view model, passing on the given time.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.CoroutineScope

class DownloadUniversalAudioTracksAction(
    private val model: WorkoutPreviewViewModel,
    private val time: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.downloadUniversalAudioTracks(time)
    }
}
