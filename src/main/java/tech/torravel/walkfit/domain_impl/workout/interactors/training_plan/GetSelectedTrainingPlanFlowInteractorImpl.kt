/*
 * Exposes the selected training plan as a stream that follows two inputs: the workout program name
 * and the images config URL provider. combine pairs their latest values and asks the repository
 * for a plan flow built from them. transformLatest then switches to the newest of those flows, and
 * null plans are dropped before they reach collectors.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.tools.interactors.GetImagesConfigUrlProviderInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetSelectedTrainingPlanFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetWorkoutProgramNameInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.TrainingPlanRepository
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

@Bound
class GetSelectedTrainingPlanFlowInteractorImpl @Inject constructor(
    trainingPlanRepository: TrainingPlanRepositoryImpl,
    getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl,
    getWorkoutProgramNameInteractor: GetWorkoutProgramNameInteractorImpl
) : GetSelectedTrainingPlanFlowInteractor {

    /**
     * The constructor receives concrete implementations, but each is stored under its domain
     * interface type, so the body relies only on those contracts.
     */
    private val trainingPlanRepository: TrainingPlanRepository = trainingPlanRepository
    private val getImagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractor =
        getImagesConfigUrlProviderInteractor
    private val getWorkoutProgramNameInteractor: GetWorkoutProgramNameInteractor =
        getWorkoutProgramNameInteractor

    /**
     * Returns the selected training plan with its workout ids,
     * re-subscribing whenever the program name or the images url provider changes.
     *
     * @return [Flow] of the selected training plan, null values are skipped
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(): Flow<TrainingPlanWithWorkoutsIds> =
        combine(
            getWorkoutProgramNameInteractor(),
            getImagesConfigUrlProviderInteractor()
        ) { name, imagesUrlProvider ->
            trainingPlanRepository.getTrainingPlanWithWorkoutsIdsFlow(imagesUrlProvider, name)
        }
            .transformLatest { emitAll(it) }
            .filterNotNull()
}
