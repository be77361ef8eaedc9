/*
 * Maps each emitted list of activity entities to a list of ActivityPerSecond values and forwards
 * it to the wrapped collector, keeping the list's order and size.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity
import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond

class ActivityPerSecondCollector(
    private val collector: FlowCollector<List<ActivityPerSecond>>
) : FlowCollector<List<ActivityEntity>> {

    override suspend fun emit(value: List<ActivityEntity>) {
        collector.emit(
            value.map {
                // time comes from the entity's UTC timestamp, not a local-time field; source,
                // steps, calories and distance are copied one to one.
                ActivityPerSecond(
                    dateTimeUTC = it.dateTimeUTC,
                    source = it.source,
                    steps = it.steps,
                    calories = it.calories,
                    distance = it.distance,
                )
            }
        )
    }
}
