/*
 * Defines a client contract in which synchronous checks and a StateFlow of connection state sit
 * beside a suspending disconnect and suspending data reads.
 */
package tech.torravel.walkfit.domain.integrations

import android.content.Intent
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import kotlinx.coroutines.flow.StateFlow

interface GoogleFitClient {
    fun isAvailable(): Boolean
    fun checkPermission(resultCode: Int): Boolean
    fun isAuthorized(): Boolean
    val accountName: String?
    suspend fun disconnect()
    val connectionState: StateFlow<Boolean>
    val signInIntent: Intent
    /**
     * Returns a list of health data points for one value type between two millisecond timestamps.
     */
    suspend fun readDataPoints(valueType: ValueType, startTimeMillis: Long, endTimeMillis: Long): List<HealthDataPoint>

    enum class ValueType {
        STEPS, DISTANCE
    }
}
