package tech.torravel.fitapps_core_android.file

import java.io.File

/** The state of a file download: progress in percent, then the complete file. */
sealed interface DownloadableFile {

    data class Progress(val percent: Float) : DownloadableFile

    data class Complete(val file: File) : DownloadableFile
}
