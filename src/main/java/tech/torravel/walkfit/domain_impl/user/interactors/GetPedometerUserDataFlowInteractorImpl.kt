/*
 * Streams the current user as a PedometerUser, converting each user emission into units, height,
 * weight and age, and passing null through when there is no user.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.user.interactors.GetPedometerUserDataFlowInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserFlowInteractor
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.user.PedometerUser

@Bound
class GetPedometerUserDataFlowInteractorImpl @Inject constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl
) : GetPedometerUserDataFlowInteractor {
    /**
     * It is injected as the concrete implementation but held through its interface type.
     */
    private val getUserFlowInteractor: GetUserFlowInteractor = getUserFlowInteractor

    override fun invoke(): Flow<PedometerUser?> {
        // flowOn moves upstream collection and this mapping onto the IO dispatcher, while
        // collectors keep their own context.
        return getUserFlowInteractor().map { user ->
            user?.let {
                PedometerUser(
                    units = Units.fromKey(it.units.key),
                    height = it.heightOrDefault,
                    weight = it.weightOrDefault,
                    age = it.ageOrDefault
                )
            }
        }.flowOn(Dispatchers.IO)
    }
}
