/*
 * Resolves a training plan's preview as a stream of strings that is worked out again on every
 * emission of the images configuration.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.workout.repository.TrainingPlanRepositoryImpl
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetTrainingPlanPreviewInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.GetImagesConfigUrlProviderInteractorImpl

@Bound
class GetTrainingPlanPreviewInteractorImpl @Inject constructor(
    private val repository: TrainingPlanRepositoryImpl,
    private val imagesConfigUrlProviderInteractor: GetImagesConfigUrlProviderInteractorImpl
) : GetTrainingPlanPreviewInteractor {

    operator fun invoke(trainingPlanId: Long): Flow<String> = imagesConfigUrlProviderInteractor()
        .map { imageConfig ->
            imageConfig.getImageUrl(trainingPlanId, true) ?: run {
                repository.getSystemName(trainingPlanId).orEmpty()
            }
        }
}
