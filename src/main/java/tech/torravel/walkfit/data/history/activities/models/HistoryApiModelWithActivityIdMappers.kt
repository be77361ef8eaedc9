package tech.torravel.walkfit.data.history.activities.models

import tech.torravel.walkfit.data.history.activities.db.detail.HistoryWorkoutDetailEntity
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity

/** One downloaded workout detail as its row, keyed by the activity and the detail's position. */
fun HistoryDetailApiModelWithActivityId.toEntity() = HistoryWorkoutDetailEntity(
    activityId = activityId,
    position = position,
    exerciseId = detail.exerciseId,
    exerciseName = detail.exerciseName,
    distanceMeters = detail.distance,
    calories = detail.calories,
    steps = detail.steps,
    timeMillis = detail.time,
    isStepsEstimated = isStepsEstimated,
)

/** One downloaded GPS point as its row, keyed by the activity, its route and its place in it. */
fun HistoryGpsApiModelWithActivityId.toEntity() = HistoryGpsEntity(
    activityId = activityId,
    routePosition = routePosition,
    gpsPointPosition = gpsPointPosition,
    latitude = gpsData.latitude,
    longitude = gpsData.longitude,
    speed = gpsData.speed,
)
