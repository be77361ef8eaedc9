/*
 * Room row for the user_info table, holding the user's profile, goals, plan and subscription
 * state. The column names in ColumnInfo are what UserDao's SQL strings refer to, so renaming one
 * means editing those queries too. The List<String?> properties can only be stored through a type
 * converter registered with the database, since Room has no built-in list column.
 */
package tech.torravel.walkfit.data.user.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_info")
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "user_name") val name: String?,
    @ColumnInfo(name = "user_birthday") val birthday: Long?,
    @ColumnInfo(name = "user_goal_steps") val stepsGoal: Int?,
    @ColumnInfo(name = "user_units") val units: String,
    @ColumnInfo(name = "user_weight") val weight: Double?,
    @ColumnInfo(name = "user_target_weight") val targetWeight: Double?,
    @ColumnInfo(name = "user_height") val height: Double?,
    @ColumnInfo(name = "user_fitness_level") val fitnessLevel: String?,
    @ColumnInfo(name = "user_goal_calories") val caloriesGoal: Int,
    @ColumnInfo(name = "user_goal_distance") val distanceGoal: Int?,
    @ColumnInfo(name = "user_time_goal") val timeGoal: Int,
    @ColumnInfo(name = "user_gender") val gender: String?,
    @ColumnInfo(name = "user_goals") val userGoals: List<String?>?,
    @ColumnInfo(name = "user_goal") val goal: String?,
    @ColumnInfo(name = "user_guides_purchased") val guidesPurchased: List<String?>?,
    @ColumnInfo(name = "user_email") val email: String?,
    @ColumnInfo(name = "user_has_marketing_consent") val hasMarketingConsent: Boolean?,
    @ColumnInfo(name = "user_active_training_plan_id") val activeTrainingPlanId: Long?,
    @ColumnInfo(name = "user_intensity_level") val intensityLevel: String?,
    @ColumnInfo(name = "user_start_plan_date") val startPlanDate: String?,
    @ColumnInfo(name = "user_canceled_subscription") val canceledSubscription: Boolean,
    @ColumnInfo(name = "user_problem_zones") val problemZones: List<String?>?,
    @ColumnInfo(name = "user_has_password") val hasPassword: Boolean,
    @ColumnInfo(name = "user_payment_platform") val paymentPlatform: String?,
    @ColumnInfo(name = "user_platform") val platform: String?,
    @ColumnInfo(name = "user_created_at") val createdAt: String,
    @ColumnInfo(name = "user_internal_purchase_project") val internalPurchaseProject: String?,
)
