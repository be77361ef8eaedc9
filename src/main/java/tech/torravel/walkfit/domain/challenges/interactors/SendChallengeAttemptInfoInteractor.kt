/*
 * Suspending contract that accepts one ChallengeAttemptInfo and returns Unit, so callers must run
 * it inside a coroutine.
 */
package tech.torravel.walkfit.domain.challenges.interactors

import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo

interface SendChallengeAttemptInfoInteractor {
    suspend fun sendChallengeAttemptInfo(challengeAttemptInfo: ChallengeAttemptInfo)
}
