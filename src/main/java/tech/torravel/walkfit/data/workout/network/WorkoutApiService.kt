/*
 * Declares Retrofit endpoints that fetch workout content: blocks, exercises, workouts, training
 * plans and audio tracks. Every call is a suspend GET that sends a Content-Hash header supplied by
 * the caller. Every response comes back wrapped in ContentHashResponse. The returned API models
 * are the inputs that the toData mappers convert into data objects.
 */
package tech.torravel.walkfit.data.workout.network

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Header

import tech.torravel.walkfit.data.workout.network.models.AudioTrackApiModel
import tech.torravel.walkfit.data.workout.network.models.TrainingPlanApiModel
import tech.torravel.walkfit.data.workout.network.models.WorkoutApiModel
import tech.torravel.walkfit.data.workout.network.models.WorkoutBlockApiModel
import tech.torravel.walkfit.data.workout.network.models.WorkoutExerciseApiModel
import tech.torravel.walkfit.data.workout.network.models.content_hash.ContentHashResponse

interface WorkoutApiService {

    /**
     * Retrofit generates the implementation, and these suspend functions must run inside a
     * coroutine.
     */
    @GET("workouts/blocks")
    suspend fun fetchWorkoutBlocks(
        @Header("Content-Hash") contentHash: String,
    ): ContentHashResponse<List<WorkoutBlockApiModel>>

    @GET("workouts/exercises")
    suspend fun fetchWorkoutExercises(
        @Header("Content-Hash") contentHash: String,
    ): ContentHashResponse<List<WorkoutExerciseApiModel>>

    @GET("workouts/workouts")
    suspend fun fetchWorkouts(
        @Header("Content-Hash") contentHash: String,
    ): ContentHashResponse<List<WorkoutApiModel>>

    @GET("workouts/training_plans")
    suspend fun fetchTrainingPlans(
        @Header("Content-Hash") contentHash: String,
    ): ContentHashResponse<List<TrainingPlanApiModel>>

    /**
     * Audio tracks come back as a two-level map with string keys at each level, not as a list.
     */
    @GET("audio-tracks")
    suspend fun fetchAudioTracks(
        @Header("Content-Hash") contentHash: String,
    ): ContentHashResponse<HashMap<String, HashMap<String, AudioTrackApiModel>>>
}
