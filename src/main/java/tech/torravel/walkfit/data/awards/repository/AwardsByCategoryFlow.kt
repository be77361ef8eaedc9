package tech.torravel.walkfit.data.awards.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.awards.db.AwardEntity
import tech.torravel.walkfit.models.awards.Award

/** Maps each emitted list of entities to awards, dropping entities that can't be converted. */
class AwardsByCategoryFlow(
    private val upstream: Flow<List<AwardEntity>>
) : Flow<List<Award>> {

    /**
     * Each upstream list yields exactly one downstream list, so a list whose entities all fail
     * conversion still emits empty.
     */
    override suspend fun collect(collector: FlowCollector<List<Award>>) {
        upstream.collect(
            AwardsByCategoryCollector(collector)
        )
    }

}
