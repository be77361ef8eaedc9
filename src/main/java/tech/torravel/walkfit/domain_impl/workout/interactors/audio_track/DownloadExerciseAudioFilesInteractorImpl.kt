/*
 * Keeps the workout audio folder in step with the repository's list of exercise audio names. Each
 * name is resolved to its local File, and files in the workout root that match none of those are
 * deleted. Every resolved file that cannot be read is then downloaded by collecting its download
 * flow to completion. A failed download is logged and rethrown, which ends the pass.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.workout.interactors.audio_track.DownloadExerciseAudioFilesInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.DownloadWorkoutFileInteractor
import tech.torravel.walkfit.domain.workout.provider.WorkoutFilePathProvider
import tech.torravel.walkfit.domain_impl.workout.exceptions.UnableToDownloadAudioFileException
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

@Bound
internal class DownloadExerciseAudioFilesInteractorImpl @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val audioTrackFileInteractor: GetWorkoutExerciseAudioTrackFileInteractorImpl,
    private val downloadWorkoutFileInteractor: DownloadWorkoutFileInteractor,
    private val filePathProvider: WorkoutFilePathProvider,
) : DownloadExerciseAudioFilesInteractor {

    override suspend fun invoke() {
        // Keys are audio file names and values are their local files; a name listed twice yields a
        // single entry.
        val filesUrl = workoutRepository.getExerciseAudioFileNames()
            .associateWith { audioTrackFileInteractor.getExerciseAudioTrackFile(it) }
        // Remove local files that no longer belong to any exercise audio track
        File(filePathProvider.getWorkoutRootPath()).listFiles()
            ?.forEach { downloadedFile ->
                if (!filesUrl.containsValue(downloadedFile)) {
                    // Matching uses File equality, so a file survives only when its path equals
                    // one of the resolved track paths.
                    downloadedFile.delete()
                }
            }
        // If the root folder is missing, listFiles returned null and cleanup was skipped, but
        // downloads still run.
        downloadFiles(filesUrl)
    }

    private suspend fun downloadFiles(files: Map<String, File>) {
        // A readable file counts as already downloaded, and a missing one fails canRead and is
        // fetched; files are fetched one after another.
        files.filterValues { !it.canRead() }
            .map { (fileName, file) ->
                try {
                    // Calling collect with no action drains the flow, so this suspends until that
                    // download's flow completes.
                    downloadWorkoutFileInteractor.downloadFile(file = file, url = fileName)
                        .collect()
                } catch (ex: Exception) {
                    val exception = UnableToDownloadAudioFileException(
                        message = fileName,
                        cause = ex,
                    )
                    GlobalExceptionLogger.log(exception)
                    // Rethrowing leaves the remaining names undownloaded until the next call.
                    throw exception
                }
            }
    }
}
