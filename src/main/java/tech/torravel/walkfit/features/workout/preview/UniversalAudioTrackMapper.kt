/*
 * Turns an AudioTrack into a UrlToDownload by pairing the URL resolved by the view model's
 * resolver with the track's own file name.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.walkfit.models.workout.audio.AudioTrack

class UniversalAudioTrackMapper(
    private val model: WorkoutPreviewViewModel
) : (AudioTrack) -> WorkoutPreviewViewModel.UrlToDownload {

    override fun invoke(audioTrack: AudioTrack): WorkoutPreviewViewModel.UrlToDownload {
        val fileName = audioTrack.fileName
        val url = model.audioTrackUrlResolver.execute(audioTrack)
        return WorkoutPreviewViewModel.UrlToDownload(url, fileName)
    }
}
