/*
 * Holds one goal's targets from a start date: calories, steps, distance in meters, a time duration
 * and the goal's type.
 */
package tech.torravel.walkfit.models.personal_plan

import java.time.LocalDate
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType

data class PersonalPlanGoals(
    val startDate: LocalDate,
    val calories: Int,
    val distance: Meter,
    val steps: Int,
    val time: Duration,
    val goalType: PersonalPlanGoalType
)
