/*
 * Holds the video download jobs and a progress job; await waits for all the downloads at once,
 * then for the progress job.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class PreparingVideoAction(
    val preparingVideoJobs: Array<Job?>,
    val progressJob: Job?
) {

    suspend fun await() {
        coroutineScope {
            preparingVideoJobs.forEach { job -> job?.let { launch { it.join() } } }
        }
        progressJob?.join()
    }
}
