/*
 * Shows the plans of one category as cards, each a TrainingPlanViewHolder that passes its click to
 * onItemClicked. Every CategoryViewHolder creates its own instance, so each category row diffs its
 * own plan list.
 */
package tech.torravel.walkfit.ui.training_plan_list.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import tech.torravel.fitapps_recyclerview.adapter.BaseListAdapter
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder
import tech.torravel.fitapps_recyclerview.adapter.diff.BaseDiffCallback
import tech.torravel.walkfit.databinding.ItemTrainingPlanBinding
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.ui.training_plan_list.adapter.holder.TrainingPlanViewHolder

class TrainingPlansAdapter(
    val onItemClicked: (TrainingPlanItem) -> Unit
) : BaseListAdapter<TrainingPlanItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: RecyclerView): BaseViewHolder<*, *> {
        return TrainingPlanViewHolder(
            ItemTrainingPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
    }

    companion object {
        val DIFF_CALLBACK = object : BaseDiffCallback<TrainingPlanItem>() {
            // Full equality, so any change to a plan item marks it as different.
            override fun a(
                oldItem: TrainingPlanItem,
                newItem: TrainingPlanItem
            ) = oldItem == newItem

            // Identity is the plan id, so an item with the same id but changed fields is matched
            // rather than treated as new.
            override fun b(
                oldItem: TrainingPlanItem,
                newItem: TrainingPlanItem
            ) = oldItem.plan.id == newItem.plan.id
        }
    }
}
