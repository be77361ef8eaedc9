/*
 * Exposes the repository's user flow as a flow of SyncWearUser values. Each emitted User goes
 * through the private toSyncWearUser mapper, so every repository emission yields exactly one
 * mapped value.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_core.extention.toMillis
import tech.torravel.walkfit.common.models.user.SyncWearUser
import tech.torravel.walkfit.domain.user.interactors.GetSyncWearUserFlowInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.User

@Bound
class GetSyncWearUserFlowInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : GetSyncWearUserFlowInteractor {

    // A missing user is passed on as null
    operator fun invoke(): Flow<SyncWearUser?> =
        repository.getUserFlow().map { it?.toSyncWearUser() }
}

/**
 * Flattens a User into plain values: birthday becomes milliseconds through toMillis, and units,
 * fitnessLevel and gender are reduced to their key. A null birthday, fitnessLevel or gender stays
 * null, while units is always present.
 */
private fun User.toSyncWearUser(): SyncWearUser {
    return SyncWearUser(
        id = id,
        birthday = birthday?.toMillis(),
        stepsGoal = stepsGoal,
        units = units.key,
        weight = weight,
        targetWeight = targetWeight,
        height = height,
        fitnessLevel = fitnessLevel?.key,
        caloriesGoal = caloriesGoal,
        distanceGoal = distanceGoal,
        timeGoal = timeGoal,
        gender = gender?.key,
        activeTrainingPlanId = activeTrainingPlanId,
    )
}
