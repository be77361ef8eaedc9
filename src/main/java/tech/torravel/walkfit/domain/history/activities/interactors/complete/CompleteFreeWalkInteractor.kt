/*
 * Contract for recording a finished free walk from its totals, an optional goal and GPS points.
 */
package tech.torravel.walkfit.domain.history.activities.interactors.complete

import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.enums.GoalType

@Suppress("SameParameterValue")
interface CompleteFreeWalkInteractor {
    /**
     * Points is a list of lists of GpsData, so several separate groups of points can be passed;
     * goals and goalType are each nullable.
     */
    suspend fun completeFreeWalk(
        id: String,
        distanceMeter: Double,
        durationMillis: Long,
        calories: Double,
        steps: Int,
        goals: Number?,
        goalType: GoalType?,
        points: List<List<GpsData>>,
    )
}
