package tech.torravel.walkfit.domain_impl.workout.repository

import java.io.Serializable

import kotlinx.coroutines.flow.Flow

import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User

/**
 * Workouts are passed untyped (List<*>, Serializable), so callers cast to the concrete type they
 * expect.
 */
interface WorkoutRepository {
    suspend fun saveWorkouts(workoutList: List<*>)
    suspend fun updateWorkouts(workoutList: List<*>)
    suspend fun deleteWorkouts(workoutList: List<*>)

    /**
     * Single-workout lookups return nullable results; callers must handle the absent case.
     */
    suspend fun loadWorkoutById(workoutId: Long): Serializable?
    suspend fun fetchWorkoutForUser(workoutId: Long, user: User): Serializable?

    suspend fun loadWorkoutByContentHash(contentHash: String): Serializable?

    suspend fun loadAllWorkouts(): List<*>

    suspend fun removeWorkoutByKey(key: String)
    suspend fun clearWorkoutCache()

    suspend fun getWorkoutByName(name: String): Serializable?

    fun observeWorkoutMedia(
        workoutId: Long,
        user: User,
        imagesConfig: ImagesConfigUrlProvider,
    ): Flow<Serializable?>

    fun observeWorkoutImages(
        workoutId: Long,
        user: User,
        imagesConfig: ImagesConfigUrlProvider,
    ): Flow<Serializable?>

    /**
     * Items also depend on the plan id and position within the plan, not only the workout.
     */
    fun observeWorkoutItems(
        workoutId: Long,
        planId: Long,
        workoutPosition: Int,
        user: User,
        imagesConfig: ImagesConfigUrlProvider,
    ): Flow<Serializable?>

    suspend fun findWorkoutByKey(key: String): Serializable?
    fun observeWorkoutProgress(workoutId: Long): Flow<Int?>

    suspend fun refreshWorkouts(workoutList: List<*>)
    fun observeWorkoutsForUser(planId: Long, user: User): Flow<*>

    /**
     * One-shot suspend read; the next method streams updates as a Flow instead.
     */
    suspend fun loadWorkoutActivityType(workoutId: Long): Enum<*>
    fun getWorkoutActivityType(workoutId: Long): Flow<*>

    suspend fun mapWorkoutsForUser(
        workouts: List<*>,
        user: User,
    ): List<*>
}
