/*
 * Streams the workout linked to a join id, and rebuilds it whenever the image URL provider or the
 * current user changes. The two upstream flows are combined into a repository observation, and
 * only the newest observation's values reach the caller.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutExternalByJoinIdInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Bound
internal class GetWorkoutExternalByJoinIdInteractorImpl @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
) : GetWorkoutExternalByJoinIdInteractor {

    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(joinId: Long): Flow<WorkoutExternal?> {
        // Nothing is emitted until both the provider and the user flows have produced a value;
        // after that, each change in either one starts a new repository flow, and flatMapLatest
        // cancels the previous flow so no stale data leaks through.
        return combine(
            getImagesConfigUrlProviderInteractor(),
            getUserFlowInteractor()
        ) { provider, user ->
            workoutRepository.observeWorkoutImages(
                joinId = joinId,
                user = user,
                provider = provider,
            )
        }.flatMapLatest { it }
    }
}
