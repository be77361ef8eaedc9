package tech.torravel.walkfit.domain.interactor.guides

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_core_android.file.DownloadableFile
import tech.torravel.fitapps_core_android.file.FileManager

class DownloadFileInteractor @Inject constructor(
    private val fileManager: FileManager,
) {

    /**
     * Downloads [url] to [filePath]: the progress in percent, then the complete file; throws if
     * the download fails.
     */
    fun download(url: String, filePath: String): Flow<DownloadableFile> =
        fileManager.downloadFile(File(filePath), url)
}
