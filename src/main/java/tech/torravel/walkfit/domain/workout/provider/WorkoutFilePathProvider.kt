/*
 * Declares the workout file locations: root, cache, download and manifest paths, plus a path for
 * each audio track category.
 */
package tech.torravel.walkfit.domain.workout.provider

import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory

interface WorkoutFilePathProvider {
    val workoutRootPath: String
    val workoutCachePath: String
    val workoutDownloadPath: String
    val workoutManifestPath: String

    fun getAudioTrackPath(category: AudioTrackCategory): String
}
