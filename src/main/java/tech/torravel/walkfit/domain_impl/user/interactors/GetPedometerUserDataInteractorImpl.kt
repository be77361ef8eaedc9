/*
 * Fetches the user once and converts it into a PedometerUser, matching the flow-based variant for
 * callers that need a single value.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetPedometerUserDataInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserInteractor
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.user.PedometerUser

@Bound
class GetPedometerUserDataInteractorImpl @Inject constructor(
    getUserInteractor: GetUserInteractorImpl
) : GetPedometerUserDataInteractor {
    /**
     * It is injected as the concrete implementation but stored as its interface type.
     */
    private val getUserInteractor: GetUserInteractor = getUserInteractor

    override suspend fun get(): PedometerUser? {
        // Returns null when no user is available instead of throwing.
        return getUserInteractor.getUser()?.let {
            PedometerUser(
                units = Units.fromKey(it.units.key),
                height = it.heightOrDefault,
                weight = it.weightOrDefault,
                age = it.ageOrDefault
            )
        }
    }
}
