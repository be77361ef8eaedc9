/*
 * Wraps a flow of activity entity lists so that each collection sends every upstream list through
 * an ActivityPerSecondCollector, which maps it to ActivityPerSecond items before emitting
 * downstream.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity
import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond

class ActivityPerSecondFlow(
    private val upstream: Flow<List<ActivityEntity>>,
) : Flow<List<ActivityPerSecond>> {

    override suspend fun collect(collector: FlowCollector<List<ActivityPerSecond>>) {
        upstream.collect(ActivityPerSecondCollector(collector))
    }

}
