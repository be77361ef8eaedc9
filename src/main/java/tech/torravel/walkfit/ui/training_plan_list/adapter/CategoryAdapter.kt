/*
 * Feeds a list of training-plan categories, where each row is a CategoryViewHolder holding its own
 * horizontal list of plans. One savedStates map is created here and handed to every holder, so
 * scroll state written by one holder outlives it and can be read by whichever holder later binds
 * the same category. Plan clicks pass from the inner holders up through onPlanClicked unchanged.
 */
package tech.torravel.walkfit.ui.training_plan_list.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import tech.torravel.fitapps_recyclerview.adapter.BaseListAdapter
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder
import tech.torravel.fitapps_recyclerview.adapter.diff.BaseDiffCallback
import tech.torravel.walkfit.databinding.ItemCategoryBinding
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.WorkoutChallenges
import tech.torravel.walkfit.ui.training_plan_list.adapter.holder.CategoryViewHolder

class CategoryAdapter(
    private val onPlanClicked: (TrainingPlanItem) -> Unit
) : BaseListAdapter<WorkoutChallenges.TrainingPlanCategoryItem>(DIFF_CALLBACK) {

    /**
     * Keyed by category name, so two categories with the same name share one entry.
     */
    val savedStates = mutableMapOf<String, Parcelable>()

    override fun onCreateViewHolder(parent: RecyclerView): BaseViewHolder<*, *> {
        return CategoryViewHolder(
            ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            savedStates,
            onPlanClicked
        )
    }

    companion object {
        val DIFF_CALLBACK = object : BaseDiffCallback<WorkoutChallenges.TrainingPlanCategoryItem>() {
            // True only when every field of the two rows is equal, the plans list included.
            override fun a(
                oldItem: WorkoutChallenges.TrainingPlanCategoryItem,
                newItem: WorkoutChallenges.TrainingPlanCategoryItem
            ) =
                oldItem == newItem

            // Matches rows by category alone, so a row whose plans changed still counts as the
            // same category.
            override fun b(
                oldItem: WorkoutChallenges.TrainingPlanCategoryItem,
                newItem: WorkoutChallenges.TrainingPlanCategoryItem
            ) = oldItem.category == newItem.category
        }
    }
}
