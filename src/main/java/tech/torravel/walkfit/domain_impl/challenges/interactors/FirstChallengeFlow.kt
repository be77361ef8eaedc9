/*
 * Wraps a flow of challenge lists and re-emits, for each list, its first challenge, or null when
 * that list is empty.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.models.challenges.Challenge

class FirstChallengeFlow(
    private val flow: Flow<List<Challenge>>,
) : Flow<Challenge?> {
    override suspend fun collect(
        collector: FlowCollector<Challenge?>,
    ) {
        flow.map { challenges ->
            challenges.firstOrNull()
        }.collect(
            collector = collector
        )
    }
}
