/*
 * Binds one plan card: the preview image, a pluralised day count taken from the number of
 * workouts, the title, and a premium badge shown for locked plans.
 */
package tech.torravel.walkfit.ui.training_plan_list.adapter.holder

import androidx.core.view.isVisible
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder
import tech.torravel.walkfit.databinding.ItemTrainingPlanBinding
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.utils.extension.loadImage

class TrainingPlanViewHolder(
    binding: ItemTrainingPlanBinding,
    private val onItemClicked: (TrainingPlanItem) -> Unit
) : BaseViewHolder<TrainingPlanItem, ItemTrainingPlanBinding>(binding) {

    init {
        // Set once, but item is read at click time, so the callback gets whichever plan is bound
        // at that moment.
        binding.card.setOnClickListener {
            onItemClicked(item)
        }
    }

    override fun bind() {
        item.plan.previewUrl?.let { previewUrl ->
            binding.ivPreview.loadImage(previewUrl)
        }
        // The count is passed twice, once to choose the plural form and once as the format
        // argument.
        binding.workoutsAmountText.text =
            binding.root.context.resources.getQuantityString(
                R.plurals.days_camelcase,
                item.workouts.size,
                item.workouts.size
            )
        binding.titleText.text = item.plan.title
        binding.ivPremium.isVisible = item.isLocked
    }
}
