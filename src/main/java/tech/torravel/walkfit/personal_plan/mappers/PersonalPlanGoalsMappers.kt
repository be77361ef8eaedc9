/*
 * Converts a stored goals row into the domain model: the date string becomes a LocalDate, distance
 * is wrapped in Meter, and time becomes a Duration.
 */
package tech.torravel.walkfit.personal_plan.mappers

import java.time.LocalDate
import kotlin.time.Duration.Companion.seconds
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsEntity

/**
 * LocalDate.parse throws if startDate is not ISO yyyy-MM-dd; a stored time of 90 becomes a
 * 90-second Duration.
 */
fun PersonalPlanGoalsEntity.toPersonalPlanGoals() = PersonalPlanGoals(
    startDate = LocalDate.parse(this.startDate),
    calories = this.calories,
    distance = Meter(this.distance.checkedIntToDouble("value")),
    steps = this.steps,
    time = this.time.seconds,
    // Unknown keys fall back to the first goal type
    goalType = PersonalPlanGoalType.values().find { it.key == this.goalType } ?: PersonalPlanGoalType.values()[0],
)
