/*
 * Turns the stored detail rows of one activity into WorkoutExerciseActivityDetail values and does
 * it again each time the repository flow emits. Every row keeps its fields, and its millisecond
 * time becomes a Duration. The ids -2 and -1 get FITNESS as their exercise type. Any other id is
 * looked up by getExerciseTypeById, and the row is dropped if no type comes back. The repository
 * flow and all of this mapping run on Dispatchers.Default.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.data.history.activities.repository.HistoryDetailsRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryDetailsInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetExerciseTypeByIdInteractorImpl

@Bound
class GetHistoryDetailsInteractorImpl @Inject constructor(
    private val repository: HistoryDetailsRepositoryImpl,
    private val getExerciseTypeByIdInteractor: GetExerciseTypeByIdInteractorImpl
) : GetHistoryDetailsInteractor {
    /**
     * The returned flow is cold: the repository is only read once a collector subscribes. flowOn
     * moves the upstream reading and the per-row type lookups off the collector's context.
     */
    override operator fun invoke(activityId: String): Flow<List<WorkoutExerciseActivityDetail>> {
        // Each emitted list is remapped as a whole. Output keeps the input order, minus any
        // dropped rows.
        return repository.getDetailsFlow(activityId).map { details ->
            details.mapNotNull { originDetail ->
                when (originDetail.exerciseId) {
                    // Special exercise ids have no stored type and count as fitness
                    -2L, -1L -> {
                        WorkoutExerciseActivityDetail(
                            originDetail.position,
                            originDetail.exerciseId,
                            originDetail.exerciseName,
                            originDetail.distanceMeters,
                            originDetail.timeMillis.milliseconds,
                            originDetail.calories,
                            originDetail.steps,
                            ExerciseType.FITNESS,
                            originDetail.isStepsEstimated
                        )
                    }
                    else -> {
                        // A null type makes mapNotNull skip this row, so a detail whose exercise
                        // has no type leaves the list instead of failing the flow. For example,
                        // three rows where only the middle id has no type give a two-item list.
                        val exerciseType = getExerciseTypeByIdInteractor.getExerciseTypeById(
                            originDetail.exerciseId
                        ) ?: return@mapNotNull null
                        WorkoutExerciseActivityDetail(
                            originDetail.position,
                            originDetail.exerciseId,
                            originDetail.exerciseName,
                            originDetail.distanceMeters,
                            originDetail.timeMillis.milliseconds,
                            originDetail.calories,
                            originDetail.steps,
                            exerciseType,
                            originDetail.isStepsEstimated
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.Default)
    }
}
