/*
 * Serializable model holding an activity's tracked time periods, both overall and per exercise,
 * tied to it by activity_id.
 */
package tech.torravel.walkfit.shared.data.model.workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both exercise maps are non-null and required here; their JSON object keys arrive as strings and
 * decode into Int exercise numbers.
 */
@Serializable
data class SyncWorkoutTrackerPeriods(
    @SerialName("activity_id")
    val activityId: String,

    // Periods when user was doing activity
    @SerialName("activity_periods")
    val activityPeriods: List<Pair<String, String>>,
    // Exercise number -> periods when user was doing exercise
    @SerialName("exercise_periods")
    val exercisePeriods: Map<Int, List<Pair<String, String>>>,
    // Exercise number -> periods when user was doing exercise intro
    @SerialName("exercise_intro_periods")
    val exerciseIntroPeriods: Map<Int, List<Pair<String, String>>>,
)
