/*
 * Builds a fixed set of workout folder paths under the app's cache directory once, at
 * construction, and returns them as plain strings. The videos folder and the audio_tracks folder
 * sit side by side under one workouts folder, and the universal and exercises folders nest inside
 * audio_tracks.
 */
package tech.torravel.walkfit.domain_impl.workout.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import tech.torravel.walkfit.domain.workout.provider.WorkoutFilePathProvider
import tech.torravel.walkfit.models.workout.audio.AudioTrackCategory
import javax.inject.Inject

@Bound
public class WorkoutFilePathProviderImpl @Inject constructor(@ApplicationContext context: Context) : WorkoutFilePathProvider {
    private val universalPath: String
    private val audioTracksPath: String

    private val exercisesPath: String
    private val videosPath: String

    /**
     * All four paths come from one prefix, so changing the "workouts" segment moves every returned
     * path together. For example, with cacheDir /c, videos is /c/workouts/videos and universal is
     * /c/workouts/audio_tracks/universal.
     */
    init {
        val pathTo =
            context.cacheDir.toString() + File.separator + "workouts" + File.separator
        videosPath = pathTo + "videos"
        audioTracksPath = pathTo + "audio_tracks"
        universalPath = audioTracksPath + File.separator + "universal"
        exercisesPath = audioTracksPath + File.separator + "exercises"
    }

    override fun getWorkoutRootPath(): String {
        return universalPath
    }

    override fun getWorkoutCachePath(): String {
        return audioTracksPath
    }

    override fun getWorkoutDownloadPath(): String {
        return exercisesPath
    }

    override fun getWorkoutManifestPath(): String {
        return videosPath
    }

    /**
     * Appends the category's value as one more segment under the universal folder and only builds
     * the string, without touching the file system.
     */
    override fun getAudioTrackPath(category: AudioTrackCategory): String {
        return universalPath + File.separator + category.key
    }
}
