/*
 * Binds one category row: a title and a horizontal, snapping carousel of plan cards driven by its
 * own TrainingPlansAdapter. The carousel is set up once in init, and bind swaps in the category's
 * plans. saveState and restoreState move the layout manager's scroll state through the shared map,
 * keyed by category name.
 */
package tech.torravel.walkfit.ui.training_plan_list.adapter.holder

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_recyclerview.adapter.BaseViewHolder
import tech.torravel.fitapps_recyclerview.extension.addItemSpacing
import tech.torravel.walkfit.databinding.ItemCategoryBinding
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.WorkoutChallenges
import tech.torravel.walkfit.ui.training_plan_list.adapter.TrainingPlansAdapter

class CategoryViewHolder(
    binding: ItemCategoryBinding,
    private val savedStates: MutableMap<String, Parcelable>,
    onPlanClicked: (TrainingPlanItem) -> Unit
) : BaseViewHolder<WorkoutChallenges.TrainingPlanCategoryItem, ItemCategoryBinding>(binding) {

    private val planAdapter = TrainingPlansAdapter(onPlanClicked)

    init {
        with(binding.plansRecycler) {
            val recyclerView = this
            adapter = this@CategoryViewHolder.planAdapter
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Resizes every child's layout params and always returns true, so the resized
                // params are kept. Example: with a 1080-pixel screen, and dpToPx giving 48 for 16f
                // and 24 for 8f, itemSize is 1080 - 96 - 24 = 960. Height is then 960 / 320.0 *
                // 168 = 504, and the 320.0 keeps the division in floating point until toInt.
                override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams?): Boolean {
                    // Items fill the screen width minus side paddings and keep a 320:168 ratio
                    layoutParams?.apply {
                        val itemSize = (recyclerView.context.resources.displayMetrics.widthPixels -
                            16f.dpToPx().toInt() * 2 -
                            8f.dpToPx().toInt())
                        width = itemSize
                        height = (itemSize / 320.0 * 168).toInt()
                    }
                    return true
                }
            }
            addItemSpacing(R.dimen.space_16)
            setHasFixedSize(true)
            // Snaps the carousel so that one card settles in the centre after scrolling.
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    override fun bind() {
        planAdapter.submitList(item.trainingPlans)
        binding.categoryName.text = item.category.name
    }

    override fun restoreState() {
        // If the map has no entry for this category name, the current scroll state is left
        // untouched.
        savedStates[item.category.name]?.let { parcelable ->
            binding.plansRecycler.layoutManager?.onRestoreInstanceState(parcelable)
        }
    }

    override fun saveState() {
        binding.plansRecycler.layoutManager!!.onSaveInstanceState()?.let { parcelable ->
            savedStates[item.category.name] = parcelable
        }
    }
}
