package tech.torravel.walkfit.features.workout.preview

/**
 * Вспомогательный метод загрузки видео
 */
internal suspend fun WorkoutPreviewViewModel.downloadVideoResults(
    startTime: Long
): WorkoutPreviewViewModel.DownloadFilesResult = downloadVideos(startTime)
