package tech.torravel.walkfit.features.free_walk.utils

import com.google.android.gms.maps.model.LatLngBounds
import kotlin.time.DurationUnit
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.features.free_walk.ui.components.ResultMapState
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.toFreeWalkStrategyType

/**
 * An explicit type overrides the activity's own goal type. The result is in that goal's unit:
 * seconds for Time and NoGoal, meters for Distance. Fractions are truncated, e.g. 1234.9 m gives
 * 1234.
 */
fun HistoryActivity.getActivityValue(type: FreeWalkStrategyType?): Int {
    val goal = type ?: this.goalType.toFreeWalkStrategyType()
    val valueDouble: Number = when (goal) {
        FreeWalkStrategyType.Steps -> steps
        FreeWalkStrategyType.Time, FreeWalkStrategyType.NoGoal -> time.toLong(DurationUnit.SECONDS)
        FreeWalkStrategyType.Distance -> distanceMeters
        FreeWalkStrategyType.Calories -> calories
    }

    return valueDouble.toInt()
}

/** The activity's goal as a whole number in its goal's unit, or null when it has none. */
fun HistoryActivity.getGoalValue(): Int? = goal?.toString()?.toDoubleOrNull()?.toInt()

/**
 * The metrics shown beside the main goal: time, calories, distance and steps without the main
 * one, at most three (steps is left out when the main goal is none).
 */
fun HistoryActivity.getSecondaryMetrics(type: FreeWalkStrategyType): PersistentMap<FreeWalkStrategyType, Int> =
    listOf(FreeWalkStrategyType.Time, FreeWalkStrategyType.Calories, FreeWalkStrategyType.Distance, FreeWalkStrategyType.Steps)
        .filter { it != type }
        .take(3)
        .associateWith { getActivityValue(it) }
        .toPersistentMap()

/** The recorded routes, each a list of [GpsData], as the result map's state. */
fun List<*>.toResultMapState(): ResultMapState {
    val points = ArrayList(filterIsInstance<List<*>>().flatMap { it.filterIsInstance<GpsData>() })
    if (points.isEmpty()) return ResultMapState.NoGpsData
    return ResultMapState.RouteData(
        gpsPoints = points.map { it.latLng }.toPersistentList(),
        spans = points.buildStyleSpans(),
        bounds = LatLngBounds.builder().apply { points.forEach { include(it.latLng) } }.build(),
    )
}
