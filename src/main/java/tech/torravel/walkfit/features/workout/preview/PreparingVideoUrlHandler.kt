/*
 * Reacts to a URL ready for download by starting the matching exercise video download and, for the
 * first exercise, starting a shared preparing-progress ticker. Both jobs go into mutable holders
 * shared with the caller, which lets the caller cancel or check them.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.core.utils.MutableWrapper

class PreparingVideoUrlHandler(
    private val exercises: List<WorkoutExercise>,
    private val model: WorkoutPreviewViewModel,
    private val downloadJobHolder: MutableWrapper<Job?>,
    private val preparingJobHolder: MutableWrapper<Job?>
) : suspend (WorkoutPreviewViewModel.UrlToDownload) -> Unit {

    override suspend fun invoke(urlDownload: WorkoutPreviewViewModel.UrlToDownload) {
        // The match is on the exercise's raw videoUrl. The first match wins, and a URL matching no
        // exercise ends the call without a download.
        val exercise = exercises.firstOrNull { it.videoUrl == urlDownload.url } ?: return
        val downloadJob = model.workoutVideoFilesManager.startDownload(
            workoutId = model.workoutId,
            exercise = exercise
        )
        val exerciseIndex = exercises.indexOf(exercise)
        // Only the first exercise's job is started and stored here; for the others the job
        // returned by startDownload is left as is.
        if (exerciseIndex == 0) {
            downloadJob?.start()
            downloadJobHolder.value = downloadJob
            // The null check on the holder means a second download of the first video does not
            // launch a second ticker.
            if (downloadJob != null && preparingJobHolder.value == null) {
                // Fills the preparing progress step by step over 20 seconds
                preparingJobHolder.value = model.scopeProvider.scope.launch {
                    val duration = 20
                    repeat((0 until duration).count()) {
                        delay(1.seconds)
                        // Since it runs from 0 to 19, the progress goes 0, 5, 10 … 95 and never
                        // reaches 100 here.
                        model.preparingProgress.value = (it.toFloat() / duration) * 100f
                    }
                }
            }
        }
    }
}
