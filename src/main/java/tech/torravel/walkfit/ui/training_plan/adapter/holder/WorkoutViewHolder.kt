/*
 * Renders one WorkoutItem into a workout row and reports taps to the callback. The click listener
 * is set once in init and reads item when the row is tapped, not when the holder is created. bind
 * sets every view state on each call, so a recycled row keeps nothing from its earlier item.
 */
package tech.torravel.walkfit.ui.training_plan.adapter.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.databinding.ItemWorkoutBinding
import tech.torravel.walkfit.models.workout.isCompleted
import tech.torravel.walkfit.ui.training_plan.adapter.WorkoutItem

class WorkoutViewHolder(
    binding: ItemWorkoutBinding,
    private val onItemClicked: (WorkoutItem) -> Unit,
) : BaseViewHolder<WorkoutItem, ItemWorkoutBinding>(binding) {

    init {
        binding.rootLayout.setOnClickListener {
            onItemClicked(item)
        }
    }

    override fun bind() {
        binding.rootLayout.isSelected = item.isSelected

        // The premium badge shows only for a locked item whose workout lockLevel is above zero.
        // For example, isLocked true with lockLevel 0 hides it.
        val premiumImageVisibility = if (item.isLocked && item.workout.lockLevel > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.imgPremium.isVisible = premiumImageVisibility == View.VISIBLE

        // The completed tick gives way to the premium badge, so the two never show at the same
        // time.
        binding.imgCompleted.isVisible =
            item.workout.isCompleted() && premiumImageVisibility == View.GONE

        val textColor = ContextCompat.getColor(
            binding.rootLayout.context,
            if (item.isSelected) R.color.main_white else R.color.text_primary
        )
        with(binding.titleText) {
            setTextColor(textColor)
            text = item.workout.name

            // With showId set, a workout named "Walk" with id 12 renders as "Walk (id: 12)".
            if (item.showId) {
                text = "$text (id: ${item.workout.id})"
            }
        }

        val isFitnessWorkout = item.workout.activityType == WorkoutActivityType.FITNESS

        with(binding.distanceProperty) {
            // Fitness workouts get an empty distance field instead of a value.
            if (isFitnessWorkout) {
                setEmpty()
            } else {
                setValue(item.workout.distance.toFloat(), item.units)
            }
        }
        binding.caloriesProperty.setValue(item.workout.calories.toFloat(), item.units)
        with(binding.timeProperty) {
            setValue(Seconds.of(item.workout.duration), item.units)
        }
    }
}
