package tech.torravel.walkfit.domain.workout.interactors.workout

import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Declares a non-suspending call taking a target File and a url String, returning a Flow of Float.
 */
interface DownloadWorkoutFileInteractor {
    fun downloadFile(file: File, url: String): Flow<Float>
}
