/*
 * Scales each visible item of a horizontal RecyclerView by its distance from the parent's
 * horizontal center, so the middle item is full size and items shrink toward the edges. The
 * scaling runs after every layout pass and after every horizontal scroll step, since both move the
 * children.
 */
package tech.torravel.walkfit.ui.home

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

class CenterScaleHorizontalLinearLayoutManager(
    context: Context,
    reverseLayout: Boolean = false,
    private val shrinkFactor: Float = 0.2f,
    private val radiusFraction: Float = 0.9f
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, reverseLayout) {

    private fun applyCenterScale() {
        if (width > 0) {
            val centerX = width / 2f
            val radius = centerX * radiusFraction

            for (i in 0 until childCount) {
                val child = getChildAt(i) as View
                val childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                // Distance is capped at the radius, so scale runs from 1 at the center down to 1 -
                // shrinkFactor. For example, width 1000 and radiusFraction 0.9 give radius 450,
                // and a child 225 px off center gets 1 - 0.2 * 0.5 = 0.9.
                val viewToCenterDistance = min(radius, abs(centerX - childCenterX))
                val scale = 1f - shrinkFactor * viewToCenterDistance / radius
                child.scaleX = scale
                child.scaleY = scale

                // The pivot sits on the child's edge nearer the center and at its bottom, so that
                // edge and the bottoms stay in place while the child shrinks.
                if (child.x + child.width / 2f < centerX) {
                    child.pivotX = child.width.toFloat()
                } else {
                    child.pivotX = 0.toFloat()
                }
                child.pivotY = child.height.toFloat()
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        applyCenterScale()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        applyCenterScale()
        return scrolled
    }
}
