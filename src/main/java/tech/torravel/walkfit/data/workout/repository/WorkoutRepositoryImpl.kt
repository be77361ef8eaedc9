package tech.torravel.walkfit.data.workout.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao
import tech.torravel.walkfit.data.workout.mapper.toWorkoutWithExercises
import tech.torravel.walkfit.data.workout.network.WorkoutApiService
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User

/**
 * One instance is shared for the whole injector, so every caller observes the same DAOs.
 */
@Singleton
@Bound
class WorkoutRepositoryImpl @Inject constructor(
    internal val workoutApiService: WorkoutApiService,
    internal val workoutDao: WorkoutDao,
    internal val workouBlocktDao: WorkoutBlockDao,
    internal val trainingPlanDao: TrainingPlanDao,
    internal val workoutExerciseDao: WorkoutExerciseDao,
    internal val workoutBlockExerciseDao: WorkoutBlockExerciseDao,
    internal val workoutBlockDao: WorkoutBlockDao,
    internal val workoutToWorkoutBlockDao: WorkoutToWorkoutBlockDao,
    internal val trainingPlanToWorkoutDao: TrainingPlanToWorkoutDao,
) : WorkoutRepository {

    /**
     * filterNotNull drops null mappings, so collectors wait for the first non-null workout instead
     * of receiving null. flowOn moves the query and the mapping onto the IO dispatcher.
     */
    override fun getWorkoutFlow(workoutId: Long): Flow<WorkoutProgress?> {
        return workoutDao.observeWorkoutsByType(workoutId).workoutFlowOrNull()
            .filterNotNull()
            .flowOn(Dispatchers.IO)
    }

    override fun getWorkoutExternal(
        minLevel: Long,
        maxLevel: Long,
        minSteps: Int,
        user: User,
        imagesConfigProvider: ImagesConfigUrlProvider,
    ): Flow<PersistentList<Workout>> {
        // Null results from the mapping are filtered out, so a range with no mappable rows simply
        // emits nothing.
        return workoutDao.observeWorkoutsInRange(
            minWorkoutLevel = minLevel,
            maxWorkoutLevel = maxLevel,
            minTotalSteps = minSteps,
        ).workoutExternalOrNull(
            user = user,
            imagesConfigProvider = imagesConfigProvider,
        ).filterNotNull()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Workouts are converted to entities before the write. The whole write runs on IO, so it can
     * be called from the main dispatcher.
     */
    override suspend fun setExercises(workouts: List<Workout>) {
        return withContext(Dispatchers.IO) {
            workoutDao.setExercises(
                exercises = workouts.map { it.toWorkoutEntity() },
            )
        }
    }

    override suspend fun setWorkouts(workouts: List<WorkoutEntity>) {
        return withContext(Dispatchers.IO) {
            workoutDao.setWorkouts(workouts = workouts)
        }
    }

    override suspend fun getWorkoutsWithExercisesByIds(
        ids: List<Long>,
        user: User,
    ): List<Workout> {
        return workoutDao.updateWorkouts(ids).map {
            it.toWorkoutWithExercises(user = user)
        }
    }

    override suspend fun loadWorkoutBlocks(
        contentHash: String?,
    ): List<WorkoutEntity?> {
        return withContext(Dispatchers.IO) {
            workoutDao.loadWorkoutBlocks(
                contentHash = contentHash,
            )
        }
    }

    override fun getWorkoutExternalByJoinId(
        workoutId: Long,
        user: User,
        imagesConfigProvider: ImagesConfigUrlProvider,
    ): Flow<PersistentList<Workout>> {
        // As with the range query, null mappings are skipped rather than emitted.
        return workoutDao.observeWorkoutsByBlock(
            workoutId = workoutId,
        ).workoutExternalByJoinIdOrNull(
            user = user,
            imagesConfigProvider = imagesConfigProvider,
        ).filterNotNull()
            .flowOn(Dispatchers.IO)
    }

    override suspend fun clearWorkoutCache(): List<WorkoutDatabaseEntity> {
        return workoutDao.getAllWorkoutEntities()
    }

    /**
     * Returns null when the DAO finds no row for exerciseId. Otherwise the details are mapped for
     * this user.
     */
    override suspend fun getWorkoutWithExercisesById(exerciseId: Long, user: User): Workout? {
        return workoutDao.getWorkoutDetails(
            exerciseId = exerciseId
        )?.toWorkoutWithExercises(user)
    }

    override suspend fun setTrainingPlans(workouts: List<TrainingPlanWithWorkouts>) {
        return withContext(Dispatchers.IO) {
            workoutDao.setTrainingPlans(
                entries = workouts,
            )
        }
    }

    override suspend fun loadExercises(exerciseKey: String?): List<WorkoutEntity?> {
        return withContext(Dispatchers.IO) {
            workoutDao.loadExercises(
                exerciseKey = exerciseKey,
            )
        }
    }

    override suspend fun loadTrainingPlans(exerciseKey: String?): List<WorkoutEntity> {
        return withContext(Dispatchers.IO) {
            workoutDao.loadTrainingPlans(
                exerciseKey = exerciseKey,
            )
        }
    }

    /**
     * Each emission from the blocks query is rebuilt in full by the collector. No incremental
     * update is kept between emissions.
     */
    override fun getWorkoutBlocksWithExerciseFlow(workoutId: Long, user: User): Flow<PersistentList<WorkoutBlockWithExercises>> {
        val blocksFlow = workouBlocktDao.observeBlocksWithExercises(
            workoutId = workoutId,
        )
        // flowOn applies to everything above it, so both the DAO query and the collector's mapping
        // run on IO.
        return flow<PersistentList<WorkoutBlockWithExercises>> {
            blocksFlow.collect(WorkoutBlocksWithExerciseCollector(flow = this, user = user))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun loadWorkoutById(workoutId: Long): List<WorkoutToTrainingPlan?> {
        return workoutDao.getWorkoutById(workoutId)
    }

    /**
     * A missing row or an unrecognised key both yield null. There is no fallback here, unlike the
     * activity type lookup.
     */
    override suspend fun getExercisesTypeById(exerciseId: Long): ExerciseType? {
        return workoutExerciseDao.findById(
            exerciseId = exerciseId,
        )?.let { exerciseKey ->
            ExerciseType.values().firstOrNull { it.key == exerciseKey }
        }
    }

    /**
     * No flowOn is applied, so the key lookup runs in the collector's context.
     */
    override fun getWorkoutActivityType(exerciseId: Long): Flow<WorkoutActivityType> {
        return workoutDao.observeWorkoutById(
            workoutId = exerciseId,
        ).map { activityTypeKey ->
            // Unknown keys fall back to the first activity type
            WorkoutActivityType.values().firstOrNull { it.key == activityTypeKey }
                ?: WorkoutActivityType.values()[0]
        }
    }

    override suspend fun loadAllWorkouts(): List<ExerciseDatabaseEntity> {
        return workoutExerciseDao.deleteAll()
    }

    override suspend fun loadWorkouts(name: String?): List<ExerciseWithWorkoutsJoin?> {
        return withContext(Dispatchers.IO) {
            workoutDao.loadWorkouts(
                name = name,
            )
        }
    }

    /**
     * There is no filterNotNull on this flow, so every mapped value from the activity query
     * reaches the collector.
     */
    override fun getWorkoutsExternal(
        activityId: Long,
        user: User,
        imagesConfigProvider: ImagesConfigUrlProvider,
    ): Flow<PersistentList<Workout>> {
        return workoutDao.observeWorkoutsByActivity(
            activityId = activityId,
        ).workoutsExternalMapped(
            user = user,
            imagesConfigProvider = imagesConfigProvider,
        ).flowOn(Dispatchers.IO)
    }

    override suspend fun setBlocksWithExercises(response: List<WorkoutBlockWithExercisesEntity>) {
        return withContext(Dispatchers.IO) {
            workoutDao.setBlocksWithExercises(
                entries = response,
            )
        }
    }
}
