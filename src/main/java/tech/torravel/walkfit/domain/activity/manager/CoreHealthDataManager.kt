/*
 * Declares control of pedometer health data observation: starting is suspending, while stopping
 * and clearing speed are plain calls. A nested listener declares a suspending callback for
 * readings.
 */
package tech.torravel.walkfit.domain.activity.manager

interface CoreHealthDataManager {

    fun clearSpeed()

    suspend fun startObservingPedometerHealthData()

    fun stopObserving()
    interface HealthDataListener {
        suspend fun onHealthDataReceived(
            timestamp: Long,
            stepCount: Int,
            caloriesBurned: Double,
            distanceMeters: Double,
        )
    }
}
