/*
 * Wraps a downstream award collector. Each entity list from upstream is converted in order and
 * forwarded whole, without entities whose toAward gives null.
 */
package tech.torravel.walkfit.data.awards.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.awards.db.AwardEntity
import tech.torravel.walkfit.data.awards.mappers.toAward
import tech.torravel.walkfit.models.awards.Award

class FirstAchievedAwardsCollector(
    private val collector: FlowCollector<List<Award>>
) : FlowCollector<List<AwardEntity>> {

    /**
     * An empty list is forwarded as an empty list.
     */
    override suspend fun emit(firstAchievedAwards: List<AwardEntity>) {
        collector.emit(
            firstAchievedAwards.mapNotNull { entity ->
                entity.toAward()
            }
        )
    }

}
