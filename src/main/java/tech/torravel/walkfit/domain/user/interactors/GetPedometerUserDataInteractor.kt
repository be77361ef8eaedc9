/*
 * Declares a suspending invoke operator returning one nullable PedometerUserData value.
 */
package tech.torravel.walkfit.domain.user.interactors

interface GetPedometerUserDataInteractor {
    suspend operator fun invoke(): PedometerUserData?
}
