/*
 * Derives workout figures from an exercise value, a pace and the user's body data: calories from a
 * speed or a fixed METs level, plus the distance or duration an exercise value implies. It also
 * parses a stored amount and type string into a value. Both calorie methods build the BMR the same
 * way from height, weight, age and gender, and treat every gender other than MALE as female. They
 * then pass that BMR to the pedometer library's energy formula with the same weight.
 */
package tech.torravel.walkfit.shared.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import tech.torravel.fitapps_pedometer.mets.METsTable
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutExercise.Value
import tech.torravel.walkfit.common.models.workout.enums.Pace

object WorkoutExerciseUtils {
    
    fun computeCalories(
        speedMeterPerSecond: Double,
        durationMillis: Long,
        user: AppUserFields,
    ): Double {
        val weight = user.weightOrDefault
        val bmr = PedometerComputeUtils.computeBmr(
            height = user.heightOrDefault,
            weight = weight,
            age = user.ageOrDefault,
            isFemale = user.gender != Gender.MALE,
        )
        // Speed is converted from metres per second to kilometres per hour for the METs lookup,
        // e.g. 1.5 m/s becomes 5.4 km/h.
        return PedometerComputeUtils.computeBurnedEnergy(
            mets = METsTable.computeMets(speedKph = speedMeterPerSecond * 3.6),
            time = durationMillis.milliseconds,
            weightKg = weight,
            bmr = bmr,
        )
    }
    
    /**
     * Calories burned over [duration] at a fixed [mets] level, by the same formula as
     * [computeCalories].
     */
    fun calculateCalories(mets: Double, duration: Duration, user: AppUserFields): Double {
        val weight = user.weightOrDefault
        val bmr = PedometerComputeUtils.computeBmr(
            height = user.heightOrDefault,
            weight = weight,
            age = user.ageOrDefault,
            isFemale = user.gender != Gender.MALE,
        )
        return PedometerComputeUtils.computeBurnedEnergy(mets = mets, time = duration, weightKg = weight, bmr = bmr)
    }

    fun computeDistance(value: WorkoutExercise.Value, pace: Pace): Int? {
        // Only time and distance values yield a distance; repetitions and rest give null.
        return when (value) {
            is Value.Time -> {
                // Whole seconds are turned into hours, and predictedSpeed is scaled as kilometres
                // per hour, e.g. 1800 s at 5.0 gives 5.0 * 1000 * 0.5 = 2500 m.
                val durationHour = value.time.inWholeSeconds / 3600f
                (pace.predictedSpeed * 1000 * durationHour).toInt()
            }
            is Value.Distance -> value.meters
            else -> null
        }
    }
    
    fun computeDuration(
        value: WorkoutExercise.Value,
        pace: Pace,
        repetitionDurationSec: Float?,
    ): Duration {
        return when (value) {
            is Value.Time -> value.time
            is Value.Rest -> value.time
            is Value.Distance -> (value.meters / 1000.0 / pace.predictedSpeed * 3600).seconds
            is Value.Repetitions -> {
                // Repetitions take repetitionDurationSec each, e.g. 10 at 2.5 s gives 25 s, and
                // without that duration they count as taking no time.
                if (repetitionDurationSec != null) {
                    (repetitionDurationSec * value.amount.toDouble()).seconds
                } else {
                    Duration.ZERO
                }
            }
        }
    }
    
    /**
     * Time and rest amounts are read as seconds and distance amounts as metres, and any other type
     * string throws IllegalStateException.
     */
    fun createValue(amount: Int, valueType: String) = when (valueType) {
        "time" -> Value.Time(amount.seconds)
        "repetitions" -> Value.Repetitions(amount)
        "distance" -> Value.Distance(amount)
        "rest" -> Value.Rest(amount.seconds)
        else -> error("invalidate exercise value type: $valueType")
    }
}
