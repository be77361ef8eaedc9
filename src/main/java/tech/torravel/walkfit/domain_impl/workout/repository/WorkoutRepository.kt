/*
 * Declares workout storage and lookup: bulk save, update, delete and refresh of untyped lists;
 * one-off suspend loads by id, name, key or content hash; and Flows that observe a workout, its
 * media, images, items, progress and activity type. Several loaders return ContentHash wrappers
 * around different DTO lists. The user-aware calls take a User, and the media calls also take an
 * image URL provider.
 */
package tech.torravel.walkfit.domain_impl.workout.repository

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow

import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.domain_impl.workout.model.dto.ExerciseDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.TrainingPlanDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutBlockDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutDto
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.Workout
import tech.torravel.walkfit.models.workout.WorkoutExternal
import tech.torravel.walkfit.models.workout.content_hash.ContentHash

/**
 * Sync payloads are passed untyped (List<*>); the implementation keeps the items of the type each
 * write stores.
 */
interface WorkoutRepository {
    suspend fun saveWorkouts(workoutList: List<*>)
    suspend fun updateWorkouts(workoutList: List<*>)
    suspend fun deleteWorkouts(workoutList: List<*>)

    /**
     * The result is nullable, so callers must handle a missing Workout.
     */
    suspend fun loadWorkoutById(workoutId: Long): Workout?
    fun getWorkoutFlow(workoutId: Long): Flow<Workout?>
    suspend fun fetchWorkoutForUser(workoutId: Long, user: User): WorkoutWithExercises?

    suspend fun loadWorkoutByContentHash(contentHash: String): ContentHash<List<WorkoutBlockDto>>

    suspend fun loadAllWorkouts(): List<String>

    /**
     * The result wraps TrainingPlanDto items, not workout DTOs, so callers get plan data back from
     * this call.
     */
    suspend fun removeWorkoutByKey(key: String): ContentHash<List<TrainingPlanDto>>
    suspend fun clearWorkoutCache(): List<String>

    /**
     * Each key-based loader wraps a different DTO type: WorkoutDto here, ExerciseDto for
     * findWorkoutByKey and WorkoutBlockDto for loadWorkoutByContentHash.
     */
    suspend fun getWorkoutByName(name: String): ContentHash<List<WorkoutDto>>

    fun observeWorkoutMedia(
        planId: Long,
        user: User,
        provider: ImagesConfigUrlProvider,
    ): Flow<List<WorkoutExternal>>

    /**
     * The join-id lookups take the user as the user flow emits it; nothing is emitted while it is
     * null.
     */
    fun observeWorkoutImages(
        joinId: Long,
        user: User?,
        provider: ImagesConfigUrlProvider,
    ): Flow<WorkoutExternal?>

    /**
     * Items also depend on the plan join and the plan's days per week, not only the workout.
     */
    fun observeWorkoutItems(
        workoutId: Long,
        joinId: Long,
        days: Int,
        user: User?,
        provider: ImagesConfigUrlProvider,
    ): Flow<WorkoutExternal>

    suspend fun findWorkoutByKey(key: String): ContentHash<List<ExerciseDto>>
    /**
     * The stream carries Int?, so collectors must handle null progress values.
     */
    fun observeWorkoutProgress(workoutId: Long): Flow<Int?>

    suspend fun refreshWorkouts(workoutList: List<*>)
    /**
     * The Flow is star-projected, so collectors receive untyped items and must cast them.
     */
    fun observeWorkoutsForUser(planId: Long, user: User): Flow<*>

    /**
     * This suspend lookup gives an optional ExerciseType, while the Flow below emits a non-null
     * WorkoutActivityType; the two use different enums.
     */
    suspend fun loadWorkoutActivityType(workoutId: Long): ExerciseType?
    fun getWorkoutActivityType(workoutId: Long): Flow<WorkoutActivityType>

    suspend fun mapWorkoutsForUser(
        workouts: List<*>,
        user: User,
    ): List<WorkoutWithExercises>

    suspend fun getWorkoutName(workoutId: Long): String?

    suspend fun getExerciseAudioFileNames(): List<String>

    /**
     * This has the same parameters and nullable result type as fetchWorkoutForUser.
     */
    suspend fun getWorkoutWithExercises(workoutId: Long, user: User): WorkoutWithExercises?

    fun getWorkoutBlocksWithExerciseFlow(
        workoutId: Long,
        user: User,
    ): Flow<PersistentList<WorkoutBlockWithExercises>>
}
