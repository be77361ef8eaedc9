package tech.torravel.fitapps_core_android.file

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Downloads remote files to local paths. A local file is named after the last path segment of its
 * url, in the directory the caller gives.
 */
@Singleton
class FileManager @Inject constructor() {

    /**
     * Downloads [url] into [file], emitting the progress and, once the whole body is written,
     * the complete file. The body goes to a temporary file first, so [file] never holds a partial
     * download.
     */
    fun downloadFile(file: File, url: String): Flow<DownloadableFile> = flow {
        file.parentFile?.mkdirs()
        val temp = File(file.path + ".part")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IOException("Download of $url failed: HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            var written = 0L
            emit(DownloadableFile.Progress(0f))
            connection.inputStream.use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        if (total > 0) emit(DownloadableFile.Progress(written * 100f / total))
                    }
                }
            }
            if (!temp.renameTo(file)) throw IOException("Cannot move the download to $file")
            emit(DownloadableFile.Progress(100f))
            emit(DownloadableFile.Complete(file))
        } finally {
            connection.disconnect()
            temp.delete()
        }
    }.flowOn(Dispatchers.IO)

    companion object {

        /** The local file for [fileName] (a url or a name) in [parentDirName]. */
        fun getFile(parentDirName: String, fileName: String): File =
            File(parentDirName, fileName.substringBefore('?').substringAfterLast('/'))

        fun getFilePath(parentDirName: String, url: String): String = getFile(parentDirName, url).absolutePath

        fun resolveFilePathFromUrl(parentDirName: String, url: String): File = getFile(parentDirName, url)
    }
}
