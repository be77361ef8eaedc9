/*
 * Streams speed readings from the watch. It takes the watch client's speed flow, drops null
 * emissions and turns each synced reading into a SpeedInfo.
 */
package tech.torravel.walkfit.domain.interactor.watch

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo
import tech.torravel.walkfit.shared.data.client.SpeedDataClient
import tech.torravel.walkfit.common.models.health.HealthDataPoint

class GetWatchSpeedFlowInteractor @Inject constructor(
    private val watchClient: SpeedDataClient.Watch
) {

    /**
     * Nulls are filtered out before parsing, so the mapper only ever receives non-null
     * speed points.
     */
    operator fun invoke(): Flow<SpeedInfo> = watchClient
        .getFlow()
        .filterNotNull()
        .parseToSpeedInfo()

    private fun Flow<HealthDataPoint.Speed>.parseToSpeedInfo(): Flow<SpeedInfo> {
        // The point's timestamp is epoch milliseconds, read as local date-time in the system zone.
        return map { syncSpeedInfo ->
            SpeedInfo(
                speed = syncSpeedInfo.speed,
                dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(syncSpeedInfo.timestamp), ZoneId.systemDefault()),
            )
        }
    }

}
