/*
 * Brings the local universal audio files in line with the repository's track list. It first maps
 * each track URL to its expected local file, then deletes files under the audio directory that
 * match no track, and finally downloads every mapped file that cannot be read. Pruning runs before
 * any download, so stale files are gone even if a later download fails. A failed download is
 * wrapped, logged and rethrown, which stops the remaining downloads.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import it.czerwinski.android.hilt.annotations.Bound

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.collect

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.workout.interactors.audio_track.DownloadUniversalAudioFilesInteractor
import tech.torravel.walkfit.domain_impl.workout.exceptions.UnableToDownloadAudioFileException
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.DownloadWorkoutFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.models.workout.audio.AudioTrack

@Bound
class DownloadUniversalAudioFilesInteractorImpl @Inject constructor(
    private val getWorkoutUniversalAudioTracksInteractor: GetWorkoutUniversalAudioTracksInteractorImpl,
    private val getWorkoutUniversalAudioTrackFileInteractor: GetWorkoutUniversalAudioTrackFileInteractorImpl,
    private val downloadFileInteractor: DownloadWorkoutFileInteractorImpl,
    private val workoutFileProvider: WorkoutFileProviderImpl,
) : DownloadUniversalAudioFilesInteractor {

    override suspend fun downloadUniversalAudioFiles() {
        // Keys are track URLs and values are local files. If two tracks share a URL, associateBy
        // keeps the file of the last one.
        val tracksToDownload = getWorkoutUniversalAudioTracksInteractor
            .repository
            .getUniversalAudioTracks()
            .associateBy(
                keySelector = AudioTrack::url,
                valueTransform = getWorkoutUniversalAudioTrackFileInteractor::getUniversalAudioTrackFile,
            )

        // Remove files that no longer belong to any track; drop the whole category folder if none remain
        workoutFileProvider.audioDir.listFiles().orEmpty().forEach { categoryDir ->
            val categoryFiles = categoryDir
                .listFiles()
                .orEmpty()
            // Files are matched against the mapped files by File equality, which compares paths.
            // Any file in a category folder whose path is not one of the expected track files
            // counts as stale.
            val filesToDelete = categoryFiles
                .filterNot(tracksToDownload::containsValue)

            // If every entry is stale, the whole folder is deleted, and this includes an empty
            // folder (0 == 0). A plain file lying directly in audioDir lists as null, becomes an
            // empty list, and is removed here too.
            if (categoryFiles.size == filesToDelete.size) {
                categoryDir.deleteRecursively()
            } else {
                filesToDelete.forEach(File::delete)
            }
        }

        // Only missing or unreadable files are fetched. A readable file is never downloaded again,
        // even if the track behind that URL has changed.
        tracksToDownload
            .filterValues { file -> !file.canRead() }
            .forEach { (url, file) ->
                try {
                    // collect() drains the download flow, so each file is finished or has failed
                    // before the next one starts.
                    downloadFileInteractor
                        .downloadFile(file = file, url = url)
                        .collect()
                } catch (e: Exception) {
                    // The URL is added to the message so the log shows which track failed.
                    // Rethrowing lets the caller see the failure as an IOException.
                    val exception = UnableToDownloadAudioFileException("Unable to download audio file $url", e)
                    GlobalExceptionLogger.log(exception)
                    throw exception
                }
            }
    }
}
