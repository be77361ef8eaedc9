/*
 * Maps a stored history activity view into the HistoryActivity domain model. Most fields come from
 * the nested activity record, while the workout name and workout activity type come from the view
 * itself. Stored keys are looked up in their enums, and the optional feedback and workout parts
 * stay null when their sources are null.
 */
package tech.torravel.walkfit.data.history.activities.mappers

import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDatabaseView
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

/**
 * An unknown activity type falls back to the first enum entry instead of throwing. An unmatched
 * goal type or difficulty key becomes null. A null like stays null, and isStepsEstimated defaults
 * to false. createdAt must match dateTimeFormatter, or parsing throws.
 */
fun HistoryActivityDatabaseView.toHistoryActivity() = HistoryActivity(
    id = activity.id,
    type = HistoryActivityType.values().firstOrNull { it.key == activity.type }
        ?: HistoryActivityType.values()[0],
    createdAt = LocalDateTime.parse(this.createdAt, dateTimeFormatter),
    name = workoutName ?: activity.name,
    calories = activity.calories,
    time = activity.timeMillis.toDuration(DurationUnit.MILLISECONDS),
    goal = activity.goal,
    steps = activity.steps,
    distanceMeters = activity.distance,
    goalType = activity.goalType?.let { goalType -> GoalType.values().firstOrNull { it.key == goalType } },
    like = activity.like?.let { if (it) FeedbackLikeOption.YES else FeedbackLikeOption.NO },
    difficulty = activity.difficulty?.let { difficulty ->
        FeedbackDifficultyOption.values().firstOrNull { it.key == difficulty }
    },
    workoutInfo = activity.workout?.let {
        // Built only when activity.workout exists. Its activity type falls back to the first
        // WorkoutActivityType entry whenever no key matches.
        HistoryActivity.WorkoutInfo(
            planId = it.trainingPlanId,
            workoutId = it.workoutId,
            workoutPosition = it.workoutPosition,
            activityType = WorkoutActivityType.values().firstOrNull { type ->
                type.key == workoutActivityType ?: ""
            }
                ?: WorkoutActivityType.values()[0],
            isTreadmillEnabled = it.isTreadmillEnabled,
            workoutName = workoutName,
        )
    },
    isSynced = activity.isSynced,
    isStepsEstimated = activity.isStepsEstimated ?: false
)
