/*
 * Wraps any function into a named UrlToDownload mapper by delegating invoke to it.
 */
package tech.torravel.walkfit.features.workout.preview

class UrlToDownloadMapper<T>(
    val function: (T) -> WorkoutPreviewViewModel.UrlToDownload
) : (T) -> WorkoutPreviewViewModel.UrlToDownload by function
