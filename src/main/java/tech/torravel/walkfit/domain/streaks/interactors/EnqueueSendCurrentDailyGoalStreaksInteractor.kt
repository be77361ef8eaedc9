/*
 * Declares a plain invoke operator taking no arguments and returning Unit.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface EnqueueSendCurrentDailyGoalStreaksInteractor {
    operator fun invoke()
}
