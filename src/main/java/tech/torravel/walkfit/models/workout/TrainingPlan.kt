/*
 * Describes a training plan and its category as immutable, parcelable values, with a factory for
 * one fixed instance.
 */
package tech.torravel.walkfit.models.workout

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class TrainingPlan(
    val id: Long,
    val name: String,
    val systemName: String,
    val description: String,
    val preview: String?,
    val previewSquare: String?,
    val workoutCount: Int,
    val category: Category,
    val position: Int,
    val activityTypes: List<PlanActivityType>,
) : Parcelable {
    /**
     * The category id is nullable, so a category can exist without an id.
     */
    @Parcelize
    data class Category(
        val id: Long?,
        val name: String,
        val preview: String?,
    ) : Parcelable

    companion object {
        fun sample(): TrainingPlan {
            return TrainingPlan(
                id = 1L,
                name = "Training plan",
                systemName = "training_plan",
                description = "Some description",
                preview = "",
                workoutCount = 30,
                category = Category(
                    id = 0,
                    name = "Weight Loss",
                    preview = null
                ),
                previewSquare = null,
                position = 1,
                activityTypes = listOf(PlanActivityType.Walking)
            )
        }
    }
}
