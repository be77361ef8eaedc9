package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_core_android.file.DownloadableFile
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain.workout.interactors.workout.DownloadWorkoutFileInteractor

@Bound
class DownloadWorkoutFileInteractorImpl @Inject constructor(
    private val fileManager: FileManager,
) : DownloadWorkoutFileInteractor {

    /**
     * Emits the download progress in percent; the flow completes once the whole file is in place
     * and throws if the download fails.
     */
    override fun downloadFile(file: File, url: String): Flow<Float> =
        fileManager.downloadFile(file, url)
            .filterIsInstance<DownloadableFile.Progress>()
            .map { it.percent }
}
