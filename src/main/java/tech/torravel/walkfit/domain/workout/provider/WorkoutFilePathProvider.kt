/*
 * Declares the workout file locations: root, cache, download and manifest paths, plus a path for
 * each audio track category.
 */
package tech.torravel.walkfit.domain.workout.provider

import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory

interface WorkoutFilePathProvider {
    fun getWorkoutRootPath(): String
    fun getWorkoutCachePath(): String
    fun getWorkoutDownloadPath(): String
    fun getWorkoutManifestPath(): String

    fun getAudioTrackPath(category: AudioTrackCategory): String
}
