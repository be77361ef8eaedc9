/*
 * Turns the images URL provider and the current user into a live list of workouts capped at the
 * limit. Both upstream flows are combined, and null users are skipped. Each new pair starts a
 * fresh repository query whose emissions replace the previous one's. All upstream work runs on the
 * IO dispatcher.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutsExternalFlowInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Bound
class GetWorkoutsExternalFlowInteractorImpl @Inject constructor(
    private val repository: WorkoutRepository,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
) : GetWorkoutsExternalFlowInteractor {

    override fun getWorkoutsFlow(limit: Long): Flow<List<WorkoutExternal>> {
        // combine emits only after both sources have produced a value. flatMapLatest then cancels
        // the running repository flow whenever the provider or user changes, so stale lists from
        // an older pair are not delivered.
        return combine(
            getImagesConfigUrlProviderInteractor(),
            getUserFlowInteractor().filterNotNull()
        ) { imagesUrlProvider, user ->
            // The repository hands workouts on untyped; this caller casts to what it expects.
            @Suppress("UNCHECKED_CAST")
            (repository.observeWorkoutMedia(limit, user, imagesUrlProvider) as Flow<List<WorkoutExternal>>)
        }.flatMapLatest { it }.flowOn(Dispatchers.IO)
    }
}
