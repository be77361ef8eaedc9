/*
 * Declares an invoke operator returning a Flow of nullable PedometerUser.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.user.PedometerUser

interface GetPedometerUserDataFlowInteractor {
    operator fun invoke(): Flow<PedometerUser?>
}
