/*
 * Implements the workout repository over local DAOs, reading workouts, blocks and exercises either
 * once through suspend calls or continuously as flows. The sync writes take an untyped payload,
 * keep only the element type their setter expects and run on IO, while the loaders return
 * content-hash results unchanged. Most flows are built with flow { } and moved to IO with flowOn.
 * External workout views are enriched by taking one snapshot of their workout's block exercises
 * before the user-specific flow mappers see them.
 */
package tech.torravel.walkfit.data.workout.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.workout.db.block.WorkoutBlockDao
import tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView
import tech.torravel.walkfit.data.workout.db.WorkoutWithBlocksProjection
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDao
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseDao
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutDao
import tech.torravel.walkfit.data.workout.db.workout.WorkoutDao
import tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockDao
import tech.torravel.walkfit.data.workout.mapper.toWorkoutWithExercises
import tech.torravel.walkfit.data.workout.network.WorkoutApiService
import tech.torravel.walkfit.domain_impl.workout.model.dto.ExerciseDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.TrainingPlanDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutBlockDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutDto
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.Workout
import tech.torravel.walkfit.models.workout.WorkoutExternal
import tech.torravel.walkfit.models.workout.content_hash.ContentHash

/**
 * Two WorkoutBlockDao instances are injected: workouBlocktDao serves
 * getWorkoutBlocksWithExerciseFlow and workoutBlockDao every other block read.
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

    // The four sync writes take the payload of their content-hash request.
    override suspend fun saveWorkouts(workoutList: List<*>) =
        withContext(Dispatchers.IO) { setExercises(this@WorkoutRepositoryImpl, workoutList.filterIsInstance<ExerciseDto>()) }

    /**
     * filterIsInstance silently drops elements of any other type, so a mixed list writes only its
     * WorkoutBlockDto part and a list with none passes an empty list.
     */
    override suspend fun refreshWorkouts(workoutList: List<*>) =
        withContext(Dispatchers.IO) { setBlocksWithExercises(this@WorkoutRepositoryImpl, workoutList.filterIsInstance<WorkoutBlockDto>()) }

    /**
     * Only WorkoutDto elements reach setWorkouts; other elements are dropped without error.
     */
    override suspend fun deleteWorkouts(workoutList: List<*>) =
        withContext(Dispatchers.IO) { setWorkouts(this@WorkoutRepositoryImpl, workoutList.filterIsInstance<WorkoutDto>()) }

    /**
     * Only TrainingPlanDto elements reach setTrainingPlans; other elements are dropped without
     * error.
     */
    override suspend fun updateWorkouts(workoutList: List<*>) =
        withContext(Dispatchers.IO) { setTrainingPlans(this@WorkoutRepositoryImpl, workoutList.filterIsInstance<TrainingPlanDto>()) }

    /**
     * Returns the result of loadWorkoutBlocks as it is, with no dispatcher switch at this level.
     */
    override suspend fun loadWorkoutByContentHash(contentHash: String): ContentHash<List<WorkoutBlockDto>> =
        loadWorkoutBlocks(contentHash)

    /**
     * Passes the name straight to loadWorkouts.
     */
    override suspend fun getWorkoutByName(name: String): ContentHash<List<WorkoutDto>> = loadWorkouts(name)

    /**
     * Passes the key straight to loadExercises.
     */
    override suspend fun findWorkoutByKey(key: String): ContentHash<List<ExerciseDto>> = loadExercises(key)

    /**
     * Passes the key straight to loadTrainingPlans.
     */
    override suspend fun removeWorkoutByKey(key: String): ContentHash<List<TrainingPlanDto>> = loadTrainingPlans(key)

    /**
     * Null entities arrive as null workouts; flowOn moves the query and the mapping onto IO.
     */
    override fun getWorkoutFlow(workoutId: Long): Flow<Workout?> =
        flow<Workout?> { WorkoutFlow(workoutDao.observeWorkoutById(workoutId))(this) }.flowOn(Dispatchers.IO)

    /**
     * first() reads the flow's current value once on IO and then stops collecting, so the result
     * is a snapshot and is null when that value is null.
     */
    override suspend fun loadWorkoutById(workoutId: Long): Workout? = getWorkoutFlow(workoutId).first()

    /**
     * Runs on the caller's dispatcher, unlike the withContext reads, and is null when no row has
     * this id.
     */
    override suspend fun getWorkoutName(workoutId: Long): String? = workoutDao.getWorkoutById(workoutId)?.name

    /**
     * The DAO query runs on IO.
     */
    override suspend fun getExerciseAudioFileNames(): List<String> =
        withContext(Dispatchers.IO) { workoutExerciseDao.getAudioFileNames() }

    /**
     * Null when no workout has this id; the blocks are the current rows of the blocks view.
     */
    override suspend fun getWorkoutWithExercises(workoutId: Long, user: User): WorkoutWithExercises? =
        withContext(Dispatchers.IO) {
            // A missing workout returns null before any block query runs.
            val entity = workoutDao.getWorkoutById(workoutId) ?: return@withContext null
            // The projection is filled by hand, with the workout and its blocks set on a fresh
            // instance before it is mapped for the given user.
            WorkoutWithBlocksProjection().apply {
                workout = entity
                // first() takes one snapshot of the observed blocks rather than staying
                // subscribed.
                blocks = workoutBlockDao.observeBlocksWithExercises(workoutId).first()
            }.toWorkoutWithExercises(user)
        }

    /**
     * Same result as getWorkoutWithExercises for the same id and user.
     */
    override suspend fun fetchWorkoutForUser(workoutId: Long, user: User): WorkoutWithExercises? =
        getWorkoutWithExercises(workoutId, user)

    /**
     * Elements that are not WorkoutExternal are skipped and ids with no workout give null and are
     * dropped, so the result can be shorter than the input; the lookups run one after another.
     */
    override suspend fun mapWorkoutsForUser(workouts: List<*>, user: User): List<WorkoutWithExercises> =
        workouts.filterIsInstance<WorkoutExternal>().mapNotNull { getWorkoutWithExercises(it.id, user) }

    // Image addresses to preload: exercise previews and workout images.
    override suspend fun clearWorkoutCache(): List<String> = workoutExerciseDao.getAllPreviews()

    /**
     * Blank image URLs are filtered out, so workouts without an image add nothing to the list.
     */
    override suspend fun loadAllWorkouts(): List<String> =
        workoutDao.getAllWorkoutEntities().map { it.imageUrl }.filter { it.isNotEmpty() }

    /**
     * Each database emission becomes one emission of the mapped persistent list, with exercise
     * positions numbered across blocks by the collector.
     */
    override fun getWorkoutBlocksWithExerciseFlow(workoutId: Long, user: User): Flow<PersistentList<WorkoutBlockWithExercises>> {
        // The query flow is created here but is collected only when the returned flow is
        // collected.
        val blocksFlow = workouBlocktDao.observeBlocksWithExercises(
            workoutId = workoutId,
        )
        return flow<PersistentList<WorkoutBlockWithExercises>> {
            // The collector wraps this block's own FlowCollector, so its emits happen inside this
            // flow on IO.
            blocksFlow.collect(WorkoutBlocksWithExerciseCollector(flow = this, user = user))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Looks up the type key of the exercise row whose id equals workoutId; null when there is no
     * key or when no ExerciseType has that key.
     */
    override suspend fun loadWorkoutActivityType(workoutId: Long): ExerciseType? {
        return workoutExerciseDao.getTypeById(
            exerciseId = workoutId,
        )?.let { exerciseKey ->
            ExerciseType.values().firstOrNull { it.key == exerciseKey }
        }
    }

    override fun getWorkoutActivityType(workoutId: Long): Flow<WorkoutActivityType> {
        // No flowOn is applied here, so the mapping runs in the collector's context. When the
        // workout is missing its activity type compares as null, and if no key matches, the first
        // type is emitted.
        return workoutDao.observeWorkoutById(
            id = workoutId,
        ).map { workout ->
            // Unknown keys fall back to the first activity type
            WorkoutActivityType.values().firstOrNull { it.key == workout?.activityType }
                ?: WorkoutActivityType.values()[0]
        }
    }

    /**
     * A plan's workouts in plan order, each with the exercises of its blocks for the totals.
     */
    override fun observeWorkoutMedia(planId: Long, user: User, provider: ImagesConfigUrlProvider): Flow<List<WorkoutExternal>> =
        WorkoutExternalsFlow(
            upstream = workoutDao.observeExternalByPlan(planId).map { rows -> rows.map { it.withExercises() } },
            user = user,
            imagesConfigUrlProvider = provider,
        ).flowOn(Dispatchers.IO)

    // Null while no plan join has this id.
    override fun observeWorkoutImages(joinId: Long, user: User?, provider: ImagesConfigUrlProvider): Flow<WorkoutExternal?> =
        if (user == null) emptyFlow() else flow<WorkoutExternal?> {
            // Each non-null view has its exercises replaced by those of its workout's blocks
            // before WorkoutExternalByJoinIdFlow sees it; a null user gives a flow that completes
            // without emitting.
            WorkoutExternalByJoinIdFlow(workoutDao.observeExternalByJoinId(joinId).map { it?.withExercises() }, user, provider)(this)
        }.flowOn(Dispatchers.IO)

    // The join row of this workout; days is not read, a workout's totals do not depend on it.
    override fun observeWorkoutItems(
        workoutId: Long,
        joinId: Long,
        days: Int,
        user: User?,
        provider: ImagesConfigUrlProvider,
    ): Flow<WorkoutExternal> = if (user == null) emptyFlow() else flow<WorkoutExternal?> {
        // A missing join row, or one whose workout id differs from workoutId, becomes null.
        val rows = workoutDao.observeExternalByJoinId(joinId).map { row ->
            row?.takeIf { it.workout.id == workoutId }?.withExercises()
        }
        // filterNotNull after this block drops any null this flow emits, so collectors get only
        // non-null externals.
        WorkoutExternalFlow(rows, user, provider)(this)
    }.filterNotNull().flowOn(Dispatchers.IO)

    /**
     * Runs one block query per call and takes its first value; the exercises of all blocks are
     * flattened in block order into a copy, leaving the receiver unchanged.
     */
    private suspend fun WorkoutExternalDatabaseView.withExercises(): WorkoutExternalDatabaseView =
        copy(exercises = workoutBlockDao.observeBlocksWithExercises(workout.id).first().flatMap { it.exercises })

    // Nothing calls it, in the first commit either, and no DAO keeps a workout's progress.
    override fun observeWorkoutProgress(workoutId: Long): Flow<Int?> = TODO("no caller, no source")

    // The first commit's GetWorkoutBlocksWithExercisesFlowInteractorImpl read a workout's blocks through it, by the workout's id.
    override fun observeWorkoutsForUser(planId: Long, user: User): Flow<*> = getWorkoutBlocksWithExerciseFlow(planId, user)
}
