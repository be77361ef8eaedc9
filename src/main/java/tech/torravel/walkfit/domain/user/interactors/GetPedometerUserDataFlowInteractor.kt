/*
 * Declares an invoke operator returning a Flow of nullable PedometerUserData.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow

interface GetPedometerUserDataFlowInteractor {
    operator fun invoke(): Flow<PedometerUserData?>
}
