package tech.torravel.walkfit.domain_impl.workout.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.io.File
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.provider.WorkoutFileProvider

/**
 * The folders that workout media is kept in, all under one workout folder of the app's files
 * directory, so that deleting [workoutDir] removes every downloaded or built workout file. What a
 * workout uses is in [mediaFolder], [videosFolder], [imagesFolder] and [audioFolder].
 */
@Bound
class WorkoutFileProviderImpl @Inject constructor(@ApplicationContext context: Context) : WorkoutFileProvider {

    val workoutDir: File = context.filesDir.resolve("workout")

    val mediaFolder: File = workoutDir.resolve("media")
    val videosFolder: File = workoutDir.resolve("videos")
    val imagesFolder: File = workoutDir.resolve("images")
    val audioFolder: File = workoutDir.resolve("audio")

    /** Downloaded exercise videos, named after their URL. */
    val workoutsDirectory: File get() = videosFolder

    /**
     * Universal audio tracks, one sub-folder per track category: prefetched for every workout
     * (LoadWorkoutUniversalAudioTracksWorker), so they stay outside the folders that the media
     * cleanup clears after a workout.
     */
    val audioDir: File = workoutDir.resolve("universal_audio")
    val exerciseAudioDir: File = audioFolder.resolve("exercises")

    /** Videos built for the current workout. */
    val workoutVideoFilesDir: File = mediaFolder.resolve("built")
    val videoDir: File get() = workoutVideoFilesDir

    /** Intermediate files of the video builder. */
    val tempVideoDir: File = workoutDir.resolve("temp")
}
