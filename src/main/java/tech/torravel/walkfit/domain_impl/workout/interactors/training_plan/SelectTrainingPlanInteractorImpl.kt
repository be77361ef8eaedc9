/*
 * Records a training plan choice as a one-field change to the user profile, sent through the
 * update-user interactor.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.SelectTrainingPlanInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField

@Bound
class SelectTrainingPlanInteractorImpl @Inject constructor(
    updateUserInteractor: UpdateUserInteractorImpl
): SelectTrainingPlanInteractor {

    private val updateUserInteractor: UpdateUserInteractor = updateUserInteractor

    override suspend fun select(trainingPlanId: Long?) {
        // Only ACTIVE_TRAINING_PLAN goes into the map, so no other field is sent. A null id is
        // kept rather than skipped, so the key still goes out with a null value.
        val userData = hashMapOf<UserApiField, Any?>(
            UserApiField.ACTIVE_TRAINING_PLAN to trainingPlanId
        )
        updateUserInteractor.updateUser(userData)
    }
}
