/*
 * Fetches the user once and converts it into a PedometerUser, matching the flow-based variant for
 * callers that need a single value.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.user.interactors.GetPedometerUserDataInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserInteractor
import tech.torravel.walkfit.models.user.PedometerUser

@Bound
class GetPedometerUserDataInteractorImpl(
    getUserInteractor: GetUserInteractorImpl
) : GetPedometerUserDataInteractor {
    /**
     * It is injected as the concrete implementation but stored as its interface type.
     */
    private val getUserInteractor: GetUserInteractor = getUserInteractor

    override suspend fun get(): PedometerUser? {
        // Returns null when no user is available instead of throwing.
        return getUserInteractor.get()?.let {
            PedometerUser(
                units = it.units,
                height = it.height(),
                weight = it.weight(),
                age = it.age()
            )
        }
    }
}
