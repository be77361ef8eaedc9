/*
 * Asks the files manager for a download job for each exercise whose video URL matches, and records
 * that job in the jobs array at the exercise's index. It also launches one progress ticker, and
 * the shared wrapper stops later calls from starting a second ticker.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.core.utils.MutableWrapper

internal fun WorkoutPreviewViewModel.startVideoPreparation(
    urlToDownload: WorkoutPreviewViewModel.UrlToDownload,
    exercises: ArrayList<WorkoutExercise>,
    jobs: Array<Job?>,
    progressWrapper: MutableWrapper<Job?>
) {
    exercises.forEach { exercise ->
        if (exercise.videoUrl == urlToDownload.url) {
            val job = workoutVideoFilesManager.downloadExerciseVideo(workoutId, exercise)

            // indexOf returns the first equal exercise, so duplicates share an index. Only index
            // 0's job is started here, index 1's is stored unstarted, and all other jobs are
            // ignored.
            when (val idx = exercises.indexOf(exercise)) {
                0 -> {
                    job?.start()
                    jobs[idx] = job
                    if (progressWrapper.value == null) {
                        progressWrapper.value =
                            viewModelScope.launch { updatePreparingVideoProgress() }
                    }
                }

                1 -> {
                    jobs[idx] = job
                    if (progressWrapper.value == null) {
                        progressWrapper.value =
                            viewModelScope.launch { updatePreparingVideoProgress() }
                    }
                }
            }
        }
    }
}

private suspend fun WorkoutPreviewViewModel.updatePreparingVideoProgress() {
    // There are twenty one-second ticks, and each sets the progress to idx / 20 * 100. The first
    // tick gives 0 and the last gives 95, so this loop never sets 100.
    val step = 20
    repeat(step) { idx ->
        delay(1.seconds)
        preparingVideoProgress.value = idx.toFloat() / step * 100
    }
}
