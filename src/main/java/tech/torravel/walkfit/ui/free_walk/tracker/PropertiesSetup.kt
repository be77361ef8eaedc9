/*
 * Rebuilds the tracker's property grid. It clears old property views, then asks the goal strategy
 * taken from the controller's first non-null route state for one configurer per property, adding a
 * PropertyView for each. It pads the views to a multiple of three with thin blank views, hands
 * every id to the constraint Flow helper, and posts a follow-up layout step.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import tech.torravel.fitapps_core.extention.toPx
import tech.torravel.fitapps_core.extention.toViewId
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.databinding.FragmentFreeWalkTrackerBinding
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy.FreeWalkGoalStrategy
import tech.torravel.walkfit.ui.widgets.property.PropertyView

class PropertiesSetup(
    private val binding: FragmentFreeWalkTrackerBinding,
    private val controller: FreeWalkController,
    private val fragment: FreeWalkTrackerFragment
) {

    suspend operator fun invoke() {
        // Remove previously added properties, keeping the Flow helper
        for (i in (0 until this.binding.layoutProperties.childCount).reversed()) {
            val group = this.binding.layoutProperties
            val childAt = group.getChildAt(i)
            if (childAt != null && childAt !is Flow) {
                group.removeViewAt(i)
            }
        }
        val verticalFlows = mutableListOf<Int>()
        // Suspends until the route state flow yields a non-null value; the cast throws
        // ClassCastException if that value is not a FreeWalkGoalStrategy.
        val strategy = controller.routeStateFlow.firstNotNull() as FreeWalkGoalStrategy
        val flows = strategy.getFlows(fragment.viewLifecycleOwner)
        for (flow in flows) {
            val propertyView = PropertyView(fragment.requireContext())
            flow.invoke(propertyView)
            // Width 0 is match-constraint and -2 is WRAP_CONTENT, so the Flow helper decides the
            // width and the content decides the height.
            propertyView.layoutParams = ConstraintLayout.LayoutParams(0, -2)
            propertyView.id = propertyView.type.toViewId()
            binding.layoutProperties.addView(propertyView)
            verticalFlows.add(propertyView.id)
        }
        // Pad with empty views so every row holds three properties
        if (verticalFlows.size % 3 != 0) {
            // size is three minus the remainder of count divided by three: with 7 properties,
            // floor(7/3) is 2, 7 - 6 leaves 1, so 2 blank views are added.
            val size = 3 - (verticalFlows.size - ((kotlin.math.floor((verticalFlows.size.toFloat() / 3.0f).toDouble()).toInt() * 3)))
            for (i2 in 0 until size) {
                val view = View(fragment.requireContext())
                // Fillers are one unit tall after toPx conversion, and each gets its own id,
                // empty_property_0, empty_property_1 and so on.
                view.layoutParams = ConstraintLayout.LayoutParams(0, 1.toPx().toInt())
                view.id = "empty_property_$i2".toViewId()
                binding.layoutProperties.addView(view)
                verticalFlows.add(view.id)
            }
        }
        // The helper lays views out in this array's order: properties first, then fillers.
        binding.propertiesFlow.setReferencedIds(verticalFlows.toIntArray())
        // Throws if the fragment's view binding is null when this line runs.
        val currentBinding = fragment.viewBinding!! as FragmentFreeWalkTrackerBinding
        val flow2 = currentBinding.propertiesFlow
        // Posting queues PropertyLayoutRunnable on the view's message queue, so it runs after this
        // call returns and the added views are attached.
        flow2.post(
            PropertyLayoutRunnable(fragment, 2)
        )
    }
}
