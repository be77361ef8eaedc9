/*
 * Maps an exercise audio URL to a UrlToDownload that holds the resolved URL and the original audio
 * URL.
 */
package tech.torravel.walkfit.features.workout.preview

class ExerciseAudioUrlMapper(
    private val model: WorkoutPreviewViewModel
) : (String) -> WorkoutPreviewViewModel.UrlToDownload {

    override fun invoke(audioUrl: String): WorkoutPreviewViewModel.UrlToDownload {
        return WorkoutPreviewViewModel.UrlToDownload(model.exerciseAudioUrlResolver.execute(audioUrl), audioUrl)
    }
}
