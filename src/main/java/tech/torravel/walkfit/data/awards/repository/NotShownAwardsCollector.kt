/*
 * Wraps a downstream award collector. Each entity list from upstream is converted in order and
 * forwarded as one list, leaving out entities whose toAward gives null.
 */
package tech.torravel.walkfit.data.awards.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.awards.db.AwardEntity
import tech.torravel.walkfit.data.awards.mappers.toAward
import tech.torravel.walkfit.models.awards.Award

class NotShownAwardsCollector(
    private val collector: FlowCollector<List<Award>>
) : FlowCollector<List<AwardEntity>> {

    /**
     * An empty upstream list still produces one empty emission.
     */
    override suspend fun emit(notShownAwards: List<AwardEntity>) {
        collector.emit(
            notShownAwards.mapNotNull { entity ->
                entity.toAward()
            }
        )
    }

}
