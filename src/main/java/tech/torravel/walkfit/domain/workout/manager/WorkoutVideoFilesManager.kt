package tech.torravel.walkfit.domain.workout.manager

import kotlinx.coroutines.Job
import tech.torravel.walkfit.chromecast.server.ChromeCastVideoFileProvider
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

interface WorkoutVideoFilesManager : ChromeCastVideoFileProvider {
    fun getVideoPath(
        exercise: WorkoutExercise,
    ): String
    
    /**
     * The returned Job lets the caller cancel or wait on this one exercise's download; null when
     * nothing was started.
     */
    fun downloadExerciseVideo(
        workoutId: Long,
        exercise: WorkoutExercise,
    ): Job?

    fun clear()
    fun reset()
}
