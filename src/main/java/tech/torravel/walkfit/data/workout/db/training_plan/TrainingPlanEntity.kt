/*
 * Defines one row of the training_plan table, keyed by a plan_id that the caller supplies rather
 * than one the database generates.
 */
package tech.torravel.walkfit.data.workout.db.training_plan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column title is read into name and column name into systemName. Storing activityTypes as a
 * List<String> needs a Room type converter.
 */
@Entity(tableName = "training_plan")
data class TrainingPlanEntity(
    @PrimaryKey
    @ColumnInfo(name = "plan_id")
    val id: Long,
    @ColumnInfo(name = "title")
    val name: String,
    @ColumnInfo(name = "name")
    val systemName: String,
    @ColumnInfo(name = "user_description")
    val description: String,
    @ColumnInfo(name = "activity_types")
    val activityTypes: List<String>,
    @ColumnInfo(name = "preview")
    val preview: String?,
    @ColumnInfo(name = "workouts_count")
    val workoutCount: Int,
    @ColumnInfo(name = "category_name")
    val category: String,
    @ColumnInfo(name = "category_id")
    val categoryId: Long?,
    @ColumnInfo(name = "position")
    val position: Int,
)
