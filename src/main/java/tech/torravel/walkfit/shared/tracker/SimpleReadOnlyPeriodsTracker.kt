/*
 * Backs a ReadOnlyPeriodsTracker with a given flow and a snapshot lambda that runs on every
 * getPeriods call.
 */
package tech.torravel.walkfit.shared.tracker

import kotlinx.coroutines.flow.Flow

internal class SimpleReadOnlyPeriodsTracker(
    override val periodsFlow: Flow<List<Pair<Long, Long?>>>,
    private val periodsProvider: () -> List<Pair<Long, Long?>>
) : ReadOnlyPeriodsTracker() {
    override fun getPeriods(): List<Pair<Long, Long?>> = periodsProvider()
}
