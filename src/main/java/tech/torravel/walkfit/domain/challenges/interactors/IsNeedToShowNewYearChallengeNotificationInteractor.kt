/*
 * Parameterless suspending call that yields a single Boolean rather than a stream.
 */
package tech.torravel.walkfit.domain.challenges.interactors

interface IsNeedToShowNewYearChallengeNotificationInteractor {
    suspend operator fun invoke(): Boolean
}
