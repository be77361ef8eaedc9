/*
 * Maps a raw video URL to a UrlToDownload: the resolver's result comes first and the unchanged
 * input string second.
 */
package tech.torravel.walkfit.features.workout.preview

class VideoUrlMapper(
    private val model: WorkoutPreviewViewModel
) : (String) -> WorkoutPreviewViewModel.UrlToDownload {

    override fun invoke(videoUrl: String): WorkoutPreviewViewModel.UrlToDownload {
        return videoUrl.run {
            WorkoutPreviewViewModel.UrlToDownload(model.videoUrlResolver.execute(this), this)
        }
    }
}
