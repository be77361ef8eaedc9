/*
 * Collects one file's download events into a shared progress array and publishes a combined
 * progress to a StateFlow. It throws TimeoutException to stop collection once the time limits
 * since startTime pass.
 */
package tech.torravel.walkfit.features.workout.preview

import java.util.concurrent.TimeoutException
import kotlin.math.floor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_core_android.file.DownloadableFile

class DownloadProgressCollector(
    val progresses: FloatArray,
    val index: Int,
    val progressFlow: MutableStateFlow<Float>,
    val startTime: Long
) : FlowCollector<DownloadableFile> {

    override suspend fun emit(value: DownloadableFile) {
        if (value is DownloadableFile.Progress) {
            progresses[index] = value.progress
            // The combined value is the highest progress in the array, not the average, so [40.5,
            // 100] shows 100 and [40.5, 12] shows 40 after floor.
            val totalProgress = progresses.max()
            progressFlow.value = floor(totalProgress)
        }
        // The time limits are checked on every emitted value, not only on progress events.
        val elapsed = Millis(System.currentTimeMillis() - startTime).toSeconds()
        // Gives up after 30 s if no file is complete yet, and after 60 s in any case
        if (elapsed >= 30L && progresses.none { it == 100F }) {
            throw TimeoutException()
        }
        // Even when one file has reached 100, this stops collection once 60 seconds have passed.
        if (elapsed >= 60L) {
            throw TimeoutException()
        }
    }
}
