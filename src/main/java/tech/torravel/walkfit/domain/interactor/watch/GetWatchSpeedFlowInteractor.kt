/*
 * Streams speed readings from the watch. It takes the watch client's speed flow, drops null
 * emissions and turns each synced reading into a SpeedInfo.
 */
package tech.torravel.walkfit.domain.interactor.watch

import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo
import tech.torravel.walkfit.shared.data.client.SpeedDataClient
import tech.torravel.walkfit.shared.data.model.SyncSpeedInfo

class GetWatchSpeedFlowInteractor @Inject constructor(
    private val watchClient: SpeedDataClient.Watch
) {

    /**
     * Nulls are filtered out before parsing, so the mapper only ever receives non-null
     * SyncSpeedInfo values.
     */
    operator fun invoke(): Flow<SpeedInfo> = watchClient
        .getSpeedFlow()
        .filterNotNull()
        .parseToSpeedInfo()

    private fun Flow<SyncSpeedInfo>.parseToSpeedInfo(): Flow<SpeedInfo> {
        // LocalDateTime.parse expects ISO local date-time text. A value without its time part
        // throws DateTimeParseException, and that exception ends the flow.
        return map { syncSpeedInfo ->
            SpeedInfo(
                speed = syncSpeedInfo.speed,
                dateTime = LocalDateTime.parse(syncSpeedInfo.dateTime),
            )
        }
    }

}
