/*
 * Feeds a SpeedInfo flow into SpeedInfoCollector, either whole or cut to its first value.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo

class SpeedInfoCollectAction(
    private val flow: Flow<SpeedInfo>,
    private val fromWatch: Boolean,
    private val observer: ActivitySourcesObserver,
) {
    /**
     * takeIf returns null when fromWatch is false, so the elvis operator falls back to the full
     * flow; for example, with fromWatch true and values a, b, c, only a is delivered.
     */
    suspend operator fun invoke() {
        // When the flag is set, only the first value is collected
        ((flow.take(1).takeIf { fromWatch })
            ?: flow).collect(SpeedInfoCollector(observer))
    }
}
