/*
 * Contract for speed sources: callers push watch readings and GPS locations, then read the speed
 * as a StateFlow or a timestamped SpeedInfo flow.
 */
package tech.torravel.fitapps_data_manager.provider.speed

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo

interface SpeedProvider {
    fun setWatchSpeed(speedInfo: SpeedInfo)

    fun setGpsSpeed(location: Location)

    fun getSpeed(): StateFlow<Double?>

    fun getAggregatedSpeed(): Flow<SpeedInfo?>
}
