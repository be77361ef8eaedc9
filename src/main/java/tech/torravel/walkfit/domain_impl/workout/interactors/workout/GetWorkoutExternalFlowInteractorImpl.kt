/*
 * Streams the full workout for a workout id, join id and weekly day count, and rebuilds it each
 * time the image URL provider or the current user changes. Each change of provider or user opens a
 * new repository observation, and only that newest observation feeds the returned flow, which
 * yields non-null workouts.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutExternalFlowInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Bound
class GetWorkoutExternalFlowInteractorImpl @Inject constructor(
    private val repository: WorkoutRepository,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
) : GetWorkoutExternalFlowInteractor {

    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(
        workoutId: Long,
        joinId: Long,
        daysPerWeek: Int,
    ): Flow<WorkoutExternal> {
        // daysPerWeek reaches the repository as days. Until both the provider and the user flows
        // have emitted once, the result stays silent; later emissions from either cancel the
        // running observation through flatMapLatest.
        return combine(
            getImagesConfigUrlProviderInteractor(),
            getUserFlowInteractor()
        ) { provider, user ->
            repository.observeWorkoutItems(
                workoutId = workoutId,
                joinId = joinId,
                days = daysPerWeek,
                user = user,
                provider = provider,
            )
        }.flatMapLatest { it }
    }
}
