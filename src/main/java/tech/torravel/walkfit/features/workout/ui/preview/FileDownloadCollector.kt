/*
 * Collects one file download, folding its progress into a shared array total and rejecting a
 * completed file that the validator refuses.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import java.io.File
import kotlin.math.floor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import tech.torravel.fitapps_core_android.file.DownloadableFile

internal class FileDownloadCollector(
    private val progress: FloatArray,
    private val index: Int,
    private val progressFlow: MutableStateFlow<Float>,
    private val validator: (File) -> Boolean,
) : FlowCollector<DownloadableFile> {

    override suspend fun emit(value: DownloadableFile) {
        when (value) {
            is DownloadableFile.Complete -> {
                // A failing validator throws IllegalStateException out of emit, which ends the
                // collection.
                check(validator(value.file)) { "Invalid workout file: ${value.file}" }
            }

            is DownloadableFile.Progress -> {
                progress[index] = value.percent
                // Floors the sum of every slot, so 30.4 plus 45.9 publishes 76.0.
                progressFlow.value = floor(progress.sum())
            }
        }
    }
}
