/*
 * A suspend (Boolean) -> Unit that copies the given flag into the owner's refreshing state.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

class RefreshingLambda(private val owner: StatisticsViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(refreshing: Boolean) {
        owner.refreshing.value = refreshing
    }
}
