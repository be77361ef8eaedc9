/*
 * A plan starting on a date with per-goal targets, where lazyValue computes the goal count once on
 * first read.
 */
package tech.torravel.walkfit.models.personal_plan

import java.time.LocalDate

data class PersonalPlan(
    val startDate: LocalDate,
    val goals: List<PersonalPlanGoals>,
    val weeksAmount: Int,
    val weightLossRate: Double?
) {
    val lazyValue by lazy {
        goals.size
    }
}
