/*
 * Exposes speed readings as a flow whose emitted values may be null.
 */
package tech.torravel.walkfit.domain.activity.manager

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.health.HealthDataPoint

interface SpeedManager {
    val speedFlow: Flow<HealthDataPoint.Speed?>
}
