/*
 * Maps a universal audio track to its local file: the audio directory, then a subfolder named by
 * the track category's key, then the track URL as the file name.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import it.czerwinski.android.hilt.annotations.Bound

import java.io.File

import javax.inject.Inject

import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractor
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.models.workout.audio.AudioTrack

@Bound
class GetWorkoutUniversalAudioTrackFileInteractorImpl @Inject constructor(
    fileManager: FileManager,
    private val filePathProvider: WorkoutFileProviderImpl,
) : GetWorkoutUniversalAudioTrackFileInteractor {

    /**
     * DownloadUniversalAudioFilesInteractorImpl depends on this layout. It prunes each category
     * folder under audioDir by comparing against these files, so changing the path scheme changes
     * which files are kept.
     */
    fun getUniversalAudioTrackFile(track: AudioTrack): File {
        return FileManager.getFile(
            parentDirName = filePathProvider.audioDir.resolve(track.category.key).absolutePath,
            fileName = track.url
        )
    }
}
