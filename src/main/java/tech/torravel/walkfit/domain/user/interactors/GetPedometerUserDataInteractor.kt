/*
 * Declares a suspending get returning the stored user's pedometer data, or null without a user.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.PedometerUser

interface GetPedometerUserDataInteractor {
    suspend fun get(): PedometerUser?
}
