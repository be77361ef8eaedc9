package tech.torravel.walkfit.domain.workout.interactors.workout

import java.io.File

/**
 * Declares a non-suspending call mapping a url String to a non-null File.
 */
interface GetWorkoutVideoFileInteractor {
    fun getVideoFile(url: String): File
}
