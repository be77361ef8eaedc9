/*
 * Checks four content sections against stored content hashes and writes whatever changed inside
 * one Room transaction. invoke builds one request action per section, and makeSynchronization runs
 * them all concurrently. Each request returns either null or a deferred CachingAction that writes
 * the fetched result and then stores its hash. The collected actions run only after every request
 * has finished, so no write starts while a fetch is still in progress.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.JvmInline
import tech.torravel.walkfit.data.workout.repository.ContentHashRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.training_plan.SyncWorkoutContentInteractor
import tech.torravel.walkfit.domain_impl.workout.model.dto.ExerciseDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.TrainingPlanDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutBlockDto
import tech.torravel.walkfit.domain_impl.workout.model.dto.WorkoutDto
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.workout.content_hash.ContentHashKey

@Bound
class SyncWorkoutContentInteractorImpl @Inject constructor(
    private val persistenceDatabase: RoomDatabase,
    private val contentHashRepository: ContentHashRepositoryImpl,
    private val workoutRepository: WorkoutRepository,
) : SyncWorkoutContentInteractor {

    /**
     * @return Boolean true если данные изменились
     */
    override suspend operator fun invoke(force: Boolean): Boolean {
        // The caching actions run in this list order, because awaitAll and filterNotNull keep the
        // original positions.
        val requests = mutableListOf(
            SyncRequestAction { syncExercises(force) },
            SyncRequestAction { syncBlocks(force) },
            SyncRequestAction { syncWorkouts(force) },
            SyncRequestAction { syncTrainingPlans(force) }
        )

        return makeSynchronization(requests)
    }

    private suspend fun syncBlocks(force: Boolean): CachingAction? {
        // ignoreCache carries the force flag. A null result means this section adds no caching
        // action.
        val blockResult = contentHashRepository.request<List<WorkoutBlockDto>>(
            key = ContentHashKey.WORKOUT_BLOCKS,
            ignoreCache = force,
            fetcher = workoutRepository::loadWorkoutByContentHash
        ) ?: return null

        // The write is wrapped in a lambda rather than run here, so that it happens later inside
        // the shared transaction.
        return CachingAction {
            workoutRepository.refreshWorkouts(blockResult.result)
            // The hash is stored only after refreshWorkouts returns. If that call throws,
            // storeHash is not reached.
            contentHashRepository.storeHash(blockResult)
        }
    }

    private suspend fun syncWorkouts(force: Boolean): CachingAction? {
        val workoutsResult = contentHashRepository.request<List<WorkoutDto>>(
            key = ContentHashKey.WORKOUTS,
            ignoreCache = force,
            fetcher = workoutRepository::getWorkoutByName
        ) ?: return null

        return CachingAction {
            workoutRepository.deleteWorkouts(workoutsResult.result)
            contentHashRepository.storeHash(workoutsResult)
        }
    }

    private suspend fun syncExercises(force: Boolean): CachingAction? {
        val exerciseResult = contentHashRepository.request<List<ExerciseDto>>(
            key = ContentHashKey.WORKOUT_EXERCISES,
            ignoreCache = force,
            fetcher = workoutRepository::findWorkoutByKey
        ) ?: return null

        return CachingAction {
            workoutRepository.saveWorkouts(exerciseResult.result)
            contentHashRepository.storeHash(exerciseResult)
        }
    }

    private suspend fun syncTrainingPlans(force: Boolean): CachingAction? {
        val plansResult = contentHashRepository.request<List<TrainingPlanDto>>(
            key = ContentHashKey.TRAINING_PLANS,
            ignoreCache = force,
            fetcher = workoutRepository::removeWorkoutByKey
        ) ?: return null

        return CachingAction {
            workoutRepository.updateWorkouts(plansResult.result)
            contentHashRepository.storeHash(plansResult)
        }
    }

    private suspend fun makeSynchronization(actions: List<SyncRequestAction>): Boolean = coroutineScope {

        // If any request throws, awaitAll rethrows and coroutineScope cancels the remaining
        // requests. No caching action runs in that case.
        val cachingActions = actions
            .map { requestAction -> async { requestAction.action() } }
            .awaitAll()
            .filterNotNull()

        // For example, if only the exercise and plan requests return actions, those two run in
        // that order and the method returns true. If all four return null, nothing is written and
        // the method returns false.
        return@coroutineScope if (cachingActions.isNotEmpty()) {
            persistenceDatabase.withTransaction {
                cachingActions.forEach { cachingAction -> cachingAction.action() }
            }
            true
        } else {
            false
        }
    }

    /**
     * This wrapper types the fetch step, which runs concurrently with the others and may return no
     * write.
     */
    @JvmInline
    value class SyncRequestAction(val action: suspend () -> CachingAction?)

    /**
     * This wrapper types the deferred write step, which runs only inside the transaction.
     */
    @JvmInline
    value class CachingAction(val action: suspend () -> Unit)
}
