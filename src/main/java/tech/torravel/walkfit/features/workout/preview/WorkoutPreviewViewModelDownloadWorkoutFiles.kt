/*
 * Runs the workout's three downloads in the given scope with one shared start time, waits for all
 * of them, then sets every progress flow to 100 and emits the video result as an event.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Начать загрузку файлов тренировки
 */
internal suspend fun WorkoutPreviewViewModel.downloadWorkoutFiles(scope: CoroutineScope) {
    val startTime = System.currentTimeMillis()

    // Resets progress to 0 before any job starts.
    progressFlows.forEach { progressFlow ->
        progressFlow.value = 0f
    }

    // Uses async rather than launch so its result can be awaited after joinAll.
    val videosJob = scope.async {
        downloadVideoResults(startTime)
    }

    // Список задач на загрузку файлов
    val jobs = listOf(
        scope.launch { downloadWorkoutFilesJob1(startTime) },
        scope.launch { downloadWorkoutFilesJob2(startTime) },
        // Скачивание видео
        videosJob
    )

    // Ожидаем завершения всех задач
    jobs.joinAll()

    progressFlows.forEach { progressFlow ->
        progressFlow.value = 100f
    }

    // Отправляем результат загрузки видео
    val downloadedFilesResult = videosJob.await()
    mutableEvents.emit(downloadedFilesResult)
}
