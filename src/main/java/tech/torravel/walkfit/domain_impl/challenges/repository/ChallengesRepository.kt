/*
 * Contract for challenge storage. The three Flow queries stream challenge lists filtered by
 * completion and by a set of types, while the suspend functions add, fetch, load and send data one
 * call at a time.
 */
package tech.torravel.walkfit.domain_impl.challenges.repository

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * The stored challenges and their server copy.
 */
interface ChallengesRepository {
    fun getAllCompletedChallenges(): Flow<List<Challenge>>

    fun getCompletedChallengesByType(types: Set<ChallengeType>): Flow<List<Challenge>>

    fun getNotCompletedChallengesByType(types: Set<ChallengeType>): Flow<List<Challenge>>

    suspend fun addChallenges(list: List<Challenge>)

    suspend fun addChallenge(challenge: Challenge)

    suspend fun getChallenge(type: ChallengeType): Challenge?

    suspend fun loadChallenges(): List<Challenge>

    suspend fun sendChallenges(list: List<ChallengeAttemptInfo>)

    /**
     * Reports its outcome as a Boolean, and what true means is left to the implementation.
     */
    suspend fun updateLastAttempt(type: ChallengeType, attempt: Challenge.Attempt): Boolean
}
