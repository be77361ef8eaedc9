/*
 * Keeps walking challenges in a local DAO and syncs them with a remote API service, converting
 * between entities, domain models and API models. Observing methods turn DAO flows of entities
 * into lists of domain challenges. Suspend writes and lookups do their conversion on
 * Dispatchers.Default. loadChallenges builds challenges from the API response, sendChallenges
 * posts attempt info, and updateLastAttempt reports whether the DAO changed any row. The only
 * state is the two injected collaborators.
 */
package tech.torravel.walkfit.data.challenges.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.walkfit.data.challenges.db.ChallengeDao
import tech.torravel.walkfit.data.challenges.mappers.toChallenge
import tech.torravel.walkfit.data.challenges.mappers.toChallengeEntity
import tech.torravel.walkfit.data.challenges.network.ChallengesApiService
import tech.torravel.walkfit.data.challenges.network.models.request.ChallengeRequestApiModel
import tech.torravel.walkfit.domain_impl.challenges.repository.ChallengesRepository
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class ChallengesRepositoryImpl @Inject constructor(
    private val dao: ChallengeDao,
    private val apiService: ChallengesApiService
): ChallengesRepository {

    /**
     * Rows that toChallenge maps to null are dropped from every emitted list. This one takes every
     * challenge completed at least once, of any type.
     */
    override fun getAllCompletedChallenges(): Flow<List<Challenge>> =
        dao.getAllChallenges()
            .map { challenges -> challenges.mapNotNull { it.toChallenge() } }

    /**
     * The set of types is reduced to their keys in an ArrayList for the DAO query, and unmappable
     * rows are dropped as above.
     */
    override fun getCompletedChallengesByType(types: Set<ChallengeType>): Flow<List<Challenge>> =
        dao.observeChallengesByIds(types.mapTo(ArrayList()) { it.key })
            .map { challenges -> challenges.mapNotNull { it.toChallenge() } }

    /**
     * The same type keys are passed to the status-based DAO query, again dropping rows that map to
     * null.
     */
    override fun getNotCompletedChallengesByType(types: Set<ChallengeType>): Flow<List<Challenge>> =
        dao.observeChallengesByStatuses(types.mapTo(ArrayList()) { it.key })
            .map { challenges -> challenges.mapNotNull { it.toChallenge() } }

    override suspend fun addChallenges(list: List<Challenge>) {
        withContext(Dispatchers.Default) {
            // The whole list is converted first, then stored through a single saveAll call.
            dao.saveAll(list.map { it.toChallengeEntity() })
        }
    }

    override suspend fun addChallenge(challenge: Challenge) {
        withContext(Dispatchers.Default) {
            dao.save(challenge.toChallengeEntity())
        }
    }

    override suspend fun getChallenge(type: ChallengeType): Challenge? {
        return withContext(Dispatchers.Default) {
            // Yields null both when no row has this key and when the stored row maps to null.
            dao.getChallengeById(type.key)?.toChallenge()
        }
    }

    override suspend fun loadChallenges(): List<Challenge> {
        return withContext(Dispatchers.Default) {
            apiService.getChallenges()
                .data
                .map { apiModel ->
                    // Challenges of an unknown type are skipped
                    val type = ChallengeType.fromKey(apiModel.challengeType) ?: return@map null
                    // LocalDateTime.parse throws if lastStartDateTime does not match
                    // dateTimeFormatter, so one malformed item fails the whole load rather than
                    // being skipped.
                    Challenge(
                        type = type,
                        lastAttempt = Challenge.Attempt(
                            isCompleted = apiModel.lastCompleted,
                            startDateTime = LocalDateTime.parse(
                                apiModel.lastStartDateTime,
                                dateTimeFormatter
                            )
                        ),
                        completedTimes = apiModel.completedTimes
                    )
                }
                .filterNotNull()
        }
    }

    override suspend fun sendChallenges(list: List<ChallengeAttemptInfo>) {
        val listRequest = withContext(Dispatchers.Default) {
            list.map { challenge ->
                ChallengeRequestApiModel(
                    challengeType = challenge.type,
                    startDate = challenge.startDate,
                    completed = challenge.isCompleted
                )
            }
        }
        // Only building the request list runs on Dispatchers.Default; the post itself runs in the
        // caller's context, and its failures propagate to the caller.
        apiService.postChallenges(challenges = listRequest)
    }

    override suspend fun updateLastAttempt(
        type: ChallengeType,
        attempt: Challenge.Attempt
    ): Boolean {
        // A null row count counts as 0, so the result is true only when at least one row was
        // updated: 1 gives true, while 0 or null give false.
        return (dao.updateLastAttempt(
            type = type.key,
            startDate = attempt.startDateTime.toDateTimeString(),
            completed = attempt.isCompleted
        ) ?: 0) > 0
    }

}
