/*
 * Turns a user's height, weight, age, gender and fitness level into walking goals: a one-day plan
 * sized to a given step count, or a four-week ramp at a chosen intensity. Both public methods
 * derive step length and an adjusted MET value the same way. They then call createDailyGoals to
 * get a PersonalDailyGoalsInfo holding full-day steps, calories, time and distance. createPlan
 * scales one such info by how far the given steps reach into it, while createWeeklyPlan scales
 * only the exercise share week by week. Both finish with calculateDaysToTarget, which turns a
 * weekly loss fraction into weeksAmount.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.factory

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.util.TreeMap
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_pedometer.mets.METsTable
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.core.extensions.roundUpToMultiple
import tech.torravel.walkfit.models.personal_plan.PersonalPlan
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Bound
class PersonalPlanFactoryImpl @Inject constructor() : PersonalPlanFactory {
    /**
     * A missing fitness level falls back to BEGINNER and a missing gender to FEMALE. The result
     * holds one CUSTOM goal whose steps are exactly the requested count. Its calories, distance
     * and time are the chosen band's values scaled by steps divided by the band's steps.
     */
    fun createPlan(user: User, steps: Int, startDate: LocalDate): PersonalPlan {
        val height = user.heightOrDefault
        val currentWeight = user.weightOrDefault
        val targetWeight = user.targetWeight
        val age = user.ageOrDefault
        val fitnessLevel = user.fitnessLevel
            ?: FitnessLevel.BEGINNER
        val gender = user.gender ?: Gender.FEMALE

        val stepLength = PedometerComputeUtils.computeStepLength(height)
        val met = calculateMets(stepLength, height, currentWeight, age, gender)

        var goalsCalculator = createDailyGoals(
            intensityLevel = IntensityLevel.EASY,
            weight = currentWeight,
            mets = met,
            fitnessLevel = fitnessLevel,
            stepsPerMeter = stepLength,
            stepsLimit = null,
        )
        // Wrapped in lazy so BALANCED and HARD goals are built only when the band checks below
        // reach them; a count below half the EASY steps builds neither.
        val intenseGoals = lazy(
            IntensityGoalsSupplier(
                factory = this,
                weight = currentWeight,
                met = met,
                fitnessLevel = fitnessLevel,
                stepsPerMeter = stepLength,
                index = 0,
            )
        )

        val veryIntenseGoals = lazy(
            IntensityGoalsSupplier(
                factory = this,
                weight = currentWeight,
                met = met,
                fitnessLevel = fitnessLevel,
                stepsPerMeter = stepLength,
                index = 1,
            )
        )

        val d = steps.toDouble()

        // Bands split at midpoints between neighbouring intensities. With EASY 7669, BALANCED 9465
        // and HARD 13776 steps, the cuts are 3834.5, 8567 and 11620.5, so 10000 steps picks
        // BALANCED. Below the first cut the EASY goals stay but the plan is not personalized.
        val isPersonalized = if (d < goalsCalculator.steps / 2) {
            false
        } else if (d < (goalsCalculator.steps + intenseGoals.value.steps) / 2) {
            true
        } else if (d < (intenseGoals.value.steps + veryIntenseGoals.value.steps) / 2) {
            goalsCalculator = intenseGoals.value
            true
        } else {
            goalsCalculator = veryIntenseGoals.value
            true
        }

        // Can exceed 1: 10000 steps against BALANCED's 9465 gives about 1.057, and every daily
        // figure is scaled by it. Zero steps make progress 0 and every scaled figure 0.
        val progress = d / goalsCalculator.steps

        val dailyDuration = goalsCalculator.time * progress

        val dailyCalories = goalsCalculator.calories * progress
        val dailyDistance = goalsCalculator.distance * progress

        // Daily calories times 7 divided by 7700; 400 daily calories give about 0.364, which is
        // also returned as weightLossRate. Dividing by currentWeight below turns it into a
        // fraction of body weight, about 0.0045 at 80 kg.
        val remainingCalories = 7 * dailyCalories / 7700
        // With no target weight the target equals the current weight, so the log ratio is 0 and
        // the result is 1. Zero steps make the fraction 0 and the coefficient 1, which yields 0
        // weeks.
        val remainingDays = calculateDaysToTarget(
            currentWeight = currentWeight,
            remainingDailyCalorieBalance = remainingCalories / currentWeight,
            targetWeight = targetWeight ?: currentWeight
        )

        // Calories and distance go through roundUpToMultiple with 10 and 1000, and time is rounded
        // up to whole minutes; steps are kept as given.
        val goal = PersonalPlanGoals(
            startDate = startDate,
            calories = roundUpToMultiple(10, dailyCalories),
            distance = Meter(roundUpToMultiple(1000, dailyDistance).toDouble()),
            steps = steps,
            time = ceil(dailyDuration.toDouble(DurationUnit.MINUTES))
                .minutes,
            goalType = PersonalPlanGoalType.CUSTOM
        )
        // weightLossRate is null only in the lowest band.
        return PersonalPlan(
            startDate = startDate,
            goals = listOf(goal),
            weeksAmount = remainingDays,
            weightLossRate = if (isPersonalized) remainingCalories else null,
        )
    }

    /**
     * Builds four RECOMMENDED goals for one fixed intensity, each starting one week after the
     * previous. weightLossRate comes from a fixed weekly fraction per intensity, not from the
     * computed calories.
     */
    fun createWeeklyPlan(
        intensityLevel: IntensityLevel,
        user: User,
        startDate: LocalDate,
    ): PersonalPlan {
        val height = user.heightOrDefault
        val currentWeight = user.weightOrDefault
        val targetWeight = user.targetWeight
        val age = user.ageOrDefault
        val fitnessLevel = user.fitnessLevel
            ?: FitnessLevel.BEGINNER
        val gender = user.gender ?: Gender.FEMALE

        val stepLength = PedometerComputeUtils.computeStepLength(height)
        val met = calculateMets(stepLength, height, currentWeight, age, gender)

        // stepsLimit 19000 clamps only the full-day steps; exercise steps and time in the result
        // stay unclamped, which is why each week re-caps its own step count.
        val goalsCalculator = createDailyGoals(
            intensityLevel = intensityLevel,
            weight = currentWeight,
            mets = met,
            fitnessLevel = fitnessLevel,
            stepsPerMeter = stepLength,
            stepsLimit = 19000.0,
        )

        val map = TreeMap<Int, PersonalPlanGoals>()
        var weekNumber = 1

        // Runs exactly four times: weekNumber goes from 1 to 4 and the loop exits when it becomes
        // 5, so the error branch is not reached.
        do {
            val progress = when (weekNumber) {
                1 -> 0.4
                2 -> 0.6
                3 -> 0.8
                4 -> 1.0
                else -> error("unsupported week")
            }

            // Only the exercise part is scaled; the fitness-level base is added whole. The result
            // is capped at the clamped daily total, so the 19000 stepsLimit bounds these steps.
            val steps = calculateSteps(
                value = goalsCalculator.stepsPerExerciseTime,
                level = fitnessLevel,
                multiplier = progress,
            ).coerceAtMost(goalsCalculator.steps)
            // Time scales the whole exercise duration, which has no fitness-level base, and it is
            // not reduced when steps are capped.
            val duration = goalsCalculator.time * progress
            // Distance uses the capped steps before rounding, so it can differ slightly from the
            // rounded step figure stored below.
            val distance = steps * stepLength
            // For an INTERMEDIATE 80 kg user with an exercise burn of 316.8, week 1 gives 240 +
            // 126.72 = 366.72.
            val calories = calculateCalories(
                value = goalsCalculator.dailyExerciseCalorieBurn,
                level = fitnessLevel,
                weight = currentWeight,
                factor = progress,
            )
            // Keys are zero-based week indexes, so the TreeMap yields goals in week order. Start
            // dates run from startDate to three weeks after it.
            map[weekNumber - 1] = PersonalPlanGoals(
                startDate = startDate.plusWeeks(weekNumber - 1L),
                calories = roundUpToMultiple(10, calories),
                distance = Meter(roundUpToMultiple(1000, distance).toDouble()),
                steps = roundUpToMultiple(100, steps),
                time = ceil(duration.toDouble(DurationUnit.MINUTES))
                    .minutes,
                goalType = PersonalPlanGoalType.RECOMMENDED
            )
            ++weekNumber
        } while (weekNumber in 1..4)

        val values = map.values
        val list = values.toList()
        // Fraction of body weight lost per week. 80 kg at BALANCED gives 0.4 in
        // weightLossRate.
        val weeklyWeightLossIndex = when (intensityLevel) {
            IntensityLevel.HARD -> 0.007
            IntensityLevel.BALANCED -> 0.005
            IntensityLevel.EASY -> 0.003
        }

        // Here the fraction is fixed per intensity: 80 kg to 72 kg at BALANCED gives ln(0.9) /
        // ln(0.995), about 21.02. Adding 1 gives 22.02, which rounds up to 23.
        val remainingDays = calculateDaysToTarget(
            currentWeight = currentWeight,
            remainingDailyCalorieBalance = weeklyWeightLossIndex,
            targetWeight = targetWeight ?: currentWeight
        )

        return PersonalPlan(
            startDate = startDate,
            goals = list,
            weeksAmount = remainingDays,
            weightLossRate = currentWeight * weeklyWeightLossIndex,
        )
    }

    /**
     * Deferred builder handed to lazy in createPlan. Index 0 yields BALANCED goals and any other
     * index yields HARD goals, both without a step limit.
     */
    private class IntensityGoalsSupplier(
        private val factory: PersonalPlanFactoryImpl,
        private val weight: Double,
        private val met: Double,
        private val fitnessLevel: FitnessLevel,
        private val stepsPerMeter: Double,
        private val index: Int,
    ) : Function0<PersonalDailyGoalsInfo> {
        override fun invoke(): PersonalDailyGoalsInfo {
            return when (index) {
                0 -> createDailyGoals(
                    intensityLevel = IntensityLevel.BALANCED,
                    weight = weight,
                    mets = met,
                    fitnessLevel = fitnessLevel,
                    stepsPerMeter = stepsPerMeter,
                    stepsLimit = null,
                )

                else -> createDailyGoals(
                    intensityLevel = IntensityLevel.HARD,
                    weight = weight,
                    mets = met,
                    fitnessLevel = fitnessLevel,
                    stepsPerMeter = stepsPerMeter,
                    stepsLimit = null,
                )
            }
        }
    }

    private companion object {
        /**
         * Solves currentWeight * (1 - fraction)^n = targetWeight for n and adds one. A fraction of
         * 0, or of 1 and above, makes the coefficient 1 or non-positive. The resulting NaN
         * survives ceil, and toInt turns it into 0.
         */
        @JvmStatic
        private fun calculateDaysToTarget(
            targetWeight: Double,
            currentWeight: Double,
            remainingDailyCalorieBalance: Double,
        ): Int {
            val retentionIndex = 1.0
            val weightConsumptionCoefficient = retentionIndex - remainingDailyCalorieBalance
            val weightTarget = targetWeight / currentWeight

            val remainingDays =
                if (weightConsumptionCoefficient <= 0.0 || weightConsumptionCoefficient == 1.0) {
                    Double.NaN
                } else {
                    ln(weightTarget) / ln(weightConsumptionCoefficient)
                }
            return ceil(retentionIndex + remainingDays).toInt()
        }

        /**
         * Adds a fitness-level base of 2, 3 or 3.5 times body weight to the scaled exercise burn.
         * For example, BEGINNER at 80 kg with burn 228.8 and factor 1 gives 160 + 228.8 = 388.8.
         */
        private fun calculateCalories(
            value: Double,
            level: FitnessLevel,
            weight: Double,
            factor: Double,
        ): Double {
            val levelFactor = when (level) {
                FitnessLevel.BEGINNER,
                FitnessLevel.SEDENTARY,
                    -> 2.0

                FitnessLevel.INTERMEDIATE -> 3.0
                FitnessLevel.ADVANCED -> 3.5
            }
            return levelFactor * weight + value * factor
        }

        /**
         * Adds a fixed base of 3000, 5000 or 7000 steps, by fitness level, to the exercise steps
         * times multiplier.
         */
        private fun calculateSteps(
            value: Double,
            level: FitnessLevel,
            multiplier: Double,
        ): Double {
            val base = when (level) {
                FitnessLevel.BEGINNER,
                FitnessLevel.SEDENTARY,
                    -> 3000

                FitnessLevel.INTERMEDIATE -> 5000
                FitnessLevel.ADVANCED -> 7000
            }
            return value * multiplier + base
        }

        /**
         * Worked for EASY, 80 kg, mets 3.5 and BEGINNER: the burn is 0.0026 * 80 * 7700 / 7 =
         * 228.8. The duration is 228.8 / 4.9, about 46.7 minutes, and gives 4669 exercise steps at
         * 100 per minute. That makes 7669 total steps and 388.8 calories.
         */
        private fun createDailyGoals(
            intensityLevel: IntensityLevel,
            weight: Double,
            mets: Double,
            fitnessLevel: FitnessLevel,
            stepsPerMeter: Double,
            stepsLimit: Double?,
        ): PersonalDailyGoalsInfo {
            val intensityLevelEntry = when (intensityLevel) {
                IntensityLevel.HARD -> 0.006
                IntensityLevel.BALANCED -> 0.0036
                IntensityLevel.EASY -> 0.0026
            }
            val exerciseCalorieBurn = intensityLevelEntry * weight * 7700 / 7
            val duration = exerciseCalorieBurn / (0.0175 * mets * weight)
            val steps = duration * 100
            var calculatedSteps = calculateSteps(
                value = steps,
                level = fitnessLevel,
                multiplier = 1.0
            )
            // Only total steps, and the distance derived from them, are clamped; time, exercise
            // steps and burn keep their unclamped values.
            if (stepsLimit != null && calculatedSteps > stepsLimit) {
                calculatedSteps = stepsLimit
            }
            // Arguments are positional, in the order calories, steps, time, distance,
            // stepsPerExerciseTime and dailyExerciseCalorieBurn. The duration number is taken as
            // minutes.
            return PersonalDailyGoalsInfo(
                calculateCalories(
                    value = exerciseCalorieBurn,
                    level = fitnessLevel,
                    weight = weight,
                    factor = 1.0
                ),
                calculatedSteps,
                (duration).minutes,
                stepsPerMeter * calculatedSteps,
                steps,
                exerciseCalorieBurn
            )
        }

        /**
         * Adjusts a table MET value by the user's oxygen use per kilogram. Any gender other than
         * MALE is passed to computeBmr as the female case.
         */
        private fun calculateMets(
            stepLength: Double,
            height: Double,
            weight: Double,
            age: Int,
            gender: Gender
        ): Double {
            // For a step length of 0.7 this gives 4.2. The same 100 per minute rate turns minutes
            // into steps in createDailyGoals.
            val stepsPerMinute = 100 * stepLength * 60 / 1000
            var mets = METsTable.computeMets(stepsPerMinute)
            val vo2ml =
                PedometerComputeUtils.computeBmr(height, weight, age, gender != Gender.MALE)

            val vo2kg =
                PedometerComputeUtils.computeOxygenPerKg(vo2ml, weight)

            // Above 3.5 the table value is used as it is
            if (vo2kg < 2.4) {
                // Below 2.4 the divisor is held at 2.4, so mets grows by 3.5 / 2.4, about 1.458.
                mets = mets * 3.5 / 2.4
            } else if (!(vo2kg > 3.5)) {
                // From 2.4 to 3.5 inclusive, mets grows by 3.5 / vo2kg, so a table value of 4.0 at
                // vo2kg 3.0 becomes about 4.667.
                mets = mets * 3.5 / vo2kg
            }
            return mets
        }
    }

    /**
     * calories and steps are whole-day totals that include the fitness-level base, and steps may
     * be clamped. time, stepsPerExerciseTime and dailyExerciseCalorieBurn cover only the exercise
     * part and are never clamped. distance is step length times the total steps.
     */
    private data class PersonalDailyGoalsInfo(
        val calories: Double,
        val steps: Double,
        val time: Duration,
        val distance: Double,
        val stepsPerExerciseTime: Double,
        val dailyExerciseCalorieBurn: Double
    )
}
