/*
 * Supplies the training-plan workout list. Each row gets an ItemWorkoutBinding inflated through
 * reflection and a WorkoutViewHolder that passes taps to the callback given at construction.
 * BaseListAdapter diffs updates with the shared callback below.
 */
package tech.torravel.walkfit.ui.training_plan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tech.torravel.fitapps_recyclerview.adapter.BaseListAdapter
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder
import tech.torravel.fitapps_recyclerview.adapter.diff.BaseDiffCallback
import tech.torravel.walkfit.databinding.ItemWorkoutBinding
import tech.torravel.walkfit.ui.training_plan.adapter.holder.WorkoutViewHolder

class WorkoutsAdapter(
    private val onItemClicked: (WorkoutItem) -> Unit,
) : BaseListAdapter<WorkoutItem>(
    diffCallback = DIFF_CALLBACK
) {

    override fun onCreateViewHolder(
        parent: RecyclerView
    ): BaseViewHolder<WorkoutItem, out ViewBinding> {
        // Calls the binding's static inflate through reflection with attachToParent set to false,
        // because RecyclerView adds the row view to its parent itself.
        val binding = ItemWorkoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemWorkoutBinding
        return WorkoutViewHolder(binding, onItemClicked)
    }

    companion object {
        /**
         * Full data-class equality decides row identity, while only workout ids decide content
         * sameness.
         */
        val DIFF_CALLBACK = object : BaseDiffCallback<WorkoutItem>() {
            override fun areItemsTheSame(oldItem: WorkoutItem, newItem: WorkoutItem): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: WorkoutItem, newItem: WorkoutItem): Boolean =
                oldItem.workout.workoutId == newItem.workout.workoutId
        }
    }
}
