/*
 * Declares a parameterless suspending invoke operator that returns nothing.
 */
package tech.torravel.walkfit.domain.user.interactors

interface ScheduleSignUpNotificationsInteractor {
    suspend operator fun invoke()
}
