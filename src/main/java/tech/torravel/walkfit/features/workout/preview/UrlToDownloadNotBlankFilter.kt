/*
 * A predicate that drops UrlToDownload entries whose url is empty or only whitespace.
 */
package tech.torravel.walkfit.features.workout.preview

object UrlToDownloadNotBlankFilter : (WorkoutPreviewViewModel.UrlToDownload) -> Boolean {

    override fun invoke(urlDownload: WorkoutPreviewViewModel.UrlToDownload): Boolean {
        return urlDownload.url.isNotBlank()
    }
}
