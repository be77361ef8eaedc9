/*
 * Stores one activity without feedback or sync state, yet hashes and prints it in
 * HistoryActivity's field order as though those fields existed. Equality is still generated from
 * the constructor properties, and the custom hash uses those same properties, so equal records
 * hash alike. The nested WorkoutInfo works the same way, using plan, workout, position and
 * treadmill values.
 */
package tech.torravel.walkfit.models.history.activities

import java.time.LocalDateTime
import kotlin.time.Duration
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

data class HistoryActivityRecord(
    val id: String,
    val type: HistoryActivityType,
    val createdAt: LocalDateTime,
    val name: String,
    val goal: Double?,
    val goalType: GoalType?,
    val calories: Double,
    val time: Duration,
    val distanceMeters: Double,
    val steps: Int,
    val workoutInfo: WorkoutInfo?,
    val isStepsEstimated: Boolean?,
) {
    // A record never carries feedback and is never synced: like and difficulty count as null, isSynced as false
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (goal?.hashCode() ?: 0)
        result = result * 31 + (goalType?.hashCode() ?: 0)
        result = result * 31 + calories.hashCode()
        result = result * 31 + time.hashCode()
        result = result * 31 + distanceMeters.hashCode()
        // Int arithmetic may wrap here; the hash stays deterministic either way.
        result = result * 31 + steps
        // Multiplying by 31 three times folds in two zero slots for the absent like and difficulty
        // before workoutInfo. For example, with result r and no workoutInfo, this step yields
        // r*29791.
        result = result * 31 * 31 * 31 + (workoutInfo?.hashCode() ?: 0)
        result = result * 31 + false.hashCode()
        // isStepsEstimated is a nullable Boolean, so a null value contributes 0 through Kotlin's
        // Any?.hashCode.
        result = result * 31 + isStepsEstimated.hashCode()
        return result
    }

    override fun toString(): String =
        "HistoryActivityRecord(id=$id, type=$type, createdAt=$createdAt, name=$name, goal=$goal, " +
            "goalType=$goalType, calories=$calories, time=$time, distanceMeters=$distanceMeters, steps=$steps, " +
            "like=null, difficulty=null, workoutInfo=$workoutInfo, isSynced=false, " +
            "isStepsEstimated=$isStepsEstimated)"

    data class WorkoutInfo(
        val workoutPosition: Int,
        val planId: Long,
        val workoutId: Long,
        val isTreadmillEnabled: Boolean,
    ) {
        // Hashed and printed in plan, workout, position order rather than constructor order
        override fun hashCode(): Int {
            // Long.hashCode folds the high and low 32 bits of planId into one Int.
            var result = planId.hashCode()
            result = result * 31 + workoutId.hashCode()
            result = result * 31 + workoutPosition
            result = result * 31 + isTreadmillEnabled.hashCode()
            return result
        }

        override fun toString(): String =
            "WorkoutInfo(planId=$planId, workoutId=$workoutId, workoutPosition=$workoutPosition, " +
                "isTreadmillEnabled=$isTreadmillEnabled)"
    }
}
