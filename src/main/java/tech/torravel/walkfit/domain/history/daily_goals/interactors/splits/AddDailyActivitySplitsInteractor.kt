/*
 * Declares two suspending add operations: one takes a list of splits, and the other takes a
 * mutable ArrayList of splits plus a list of goals with splits.
 */
package tech.torravel.walkfit.domain.history.daily_goals.interactors.splits

interface AddDailyActivitySplitsInteractor {
    suspend fun addSplits(splits: List<*>)

    suspend fun addSplitsFrom(
        splits: ArrayList<*>,
        goalsWithSplits: List<*>,
    )
}
