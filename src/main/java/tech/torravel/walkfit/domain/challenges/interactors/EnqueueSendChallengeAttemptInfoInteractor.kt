/*
 * Declares a non-suspending call that accepts one ChallengeAttemptInfo and returns nothing, so
 * callers need no coroutine.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo

interface EnqueueSendChallengeAttemptInfoInteractor {
    fun enqueueSendAttempt(attempt: ChallengeAttemptInfo)
}
