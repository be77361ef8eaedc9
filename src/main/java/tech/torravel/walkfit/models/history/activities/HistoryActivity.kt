/*
 * Holds one full history activity: its identity, timing, totals, optional goal, feedback and
 * workout link, plus sync and step-estimation flags. The nullable fields mark data an activity may
 * lack.
 */
package tech.torravel.walkfit.models.history.activities

import java.time.LocalDateTime
import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

data class HistoryActivity(
    val id: String,
    val type: HistoryActivityType,
    val createdAt: LocalDateTime,
    val name: String,
    val goal: Any?,
    val goalType: GoalType?,
    val calories: Double,
    val time: Duration,
    val distanceMeters: Double,
    val steps: Int,
    val like: FeedbackLikeOption?,
    val difficulty: FeedbackDifficultyOption?,
    val workoutInfo: WorkoutInfo?,
    val isSynced: Boolean,
    val isStepsEstimated: Boolean,
) {
    /**
     * Links the activity to a workout inside a plan; workoutInfo is null when there is no such
     * link.
     */
    data class WorkoutInfo(
        val planId: Long,
        val workoutId: Long,
        val workoutPosition: Int,
        val activityType: WorkoutActivityType,
        val workoutName: String?,
        val isTreadmillEnabled: Boolean,
    )
}
