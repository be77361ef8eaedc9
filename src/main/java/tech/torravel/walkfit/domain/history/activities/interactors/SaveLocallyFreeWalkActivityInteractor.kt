/*
 * Suspending invokable that takes an id, distance in meters, duration in milliseconds, calories,
 * steps, an optional goal with its optional GoalType, and GPS points grouped as a list of lists.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.enums.GoalType

interface SaveLocallyFreeWalkActivityInteractor {
    suspend operator fun invoke(
        id: String,
        distanceMeters: Double,
        durationMillis: Long,
        calories: Double,
        steps: Int,
        goal: Number?,
        goalType: GoalType?,
        gpsPoints: List<List<GpsData>>,
    )
}
