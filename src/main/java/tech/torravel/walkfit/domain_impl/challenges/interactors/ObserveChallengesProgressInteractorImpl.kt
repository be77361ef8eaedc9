/*
 * Watches today's active, not yet completed challenges and completes each one when its progress
 * reaches its target. Each new challenge list cancels the previous progress streams and opens one
 * per challenge. Their outputs are merged into a single stream of challenge types that drives
 * completion. invoke suspends until the list flow completes or its coroutine is cancelled.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import tech.torravel.walkfit.domain.challenges.interactors.CompleteChallengeInteractor
import tech.torravel.walkfit.domain.challenges.interactors.GetChallengeProgressInteractor
import tech.torravel.walkfit.domain.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractor
import tech.torravel.walkfit.domain.challenges.interactors.ObserveChallengesProgressInteractor
import tech.torravel.walkfit.models.challenges.ChallengeGoal

@Bound
internal class ObserveChallengesProgressInteractorImpl @Inject constructor(
    todayActiveNotCompletedChallengesInteractor: GetTodayActiveNotCompletedChallengesInteractorImpl,
    challengeProgressInteractor: GetChallengeProgressInteractorImpl,
    completeChallengeInteractor: CompleteChallengeInteractorImpl,
) : ObserveChallengesProgressInteractor {

    /**
     * The constructor takes the concrete implementations, but they are stored and called only
     * through their interface types.
     */
    private val todayActiveNotCompletedChallengesInteractor: GetTodayActiveNotCompletedChallengesInteractor =
        todayActiveNotCompletedChallengesInteractor
    private val challengeProgressInteractor: GetChallengeProgressInteractor = challengeProgressInteractor
    private val completeChallengeInteractor: CompleteChallengeInteractor = completeChallengeInteractor

    // Completes each of today's challenges once its progress reaches the target
    override suspend fun observeChallengesProgress() {
        // For progress 900/1000 nothing passes; at 1000/1000 the type is emitted, and
        // distinctUntilChanged keeps later updates from emitting it again within the same list's
        // stream. An empty list merges into a flow that emits nothing.
        todayActiveNotCompletedChallengesInteractor(ChallengeGoal.Type.entries.toSet())
            .flatMapLatest { challenges ->
                challenges.map { challenge ->
                    challengeProgressInteractor(challenge)
                        .filter { progress -> progress.value >= progress.goal }
                        .map { challenge.type }
                        .distinctUntilChanged()
                }.merge()
            }
            .collect { type ->
                completeChallengeInteractor(type)
            }
    }
}
