/*
 * Room row holding one goal set per start date; startDate must be ISO text, since the mapper
 * parses it and the queries order it as text.
 */
package tech.torravel.walkfit.personal_plan.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "personal_plan_goals")
data class PersonalPlanGoalsEntity(
    @PrimaryKey val startDate: String,
    val calories: Int,
    val distance: Int,
    val steps: Int,
    val time: Int,
    val goalType: String,
)
