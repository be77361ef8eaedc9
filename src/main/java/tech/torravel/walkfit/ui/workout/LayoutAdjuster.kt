/*
 * Runnable that sizes parts of the workout tracker layout from measured view heights and picks its
 * task by mode. Both modes do nothing while the fragment's binding is null, and any other mode
 * does nothing.
 */
package tech.torravel.walkfit.ui.workout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import m.g0.o.b.x0.m.p1.c_2

// Mode 0 sizes the bottom sheet below the title; mode 1 keeps the content clear of the controllers.
class LayoutAdjuster(
    private val mode: Int,
    private val fragment: WorkoutTrackerFragment
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding?.run {
                    // For example, a 2000 px root with the title ending at 300 px gives a 1700 px
                    // sheet.
                    val bottomSheetHeight = root.height - txtWorkoutTitle.bottom
                    // Setting the params again makes the sheet lay out with its new height. The
                    // cast throws unless the sheet's params are CoordinatorLayout params.
                    layoutBottomSheet.layoutParams = layoutBottomSheet.layoutParams
                        .apply { (this as CoordinatorLayout.LayoutParams).height = bottomSheetHeight }
                }
            }
            1 -> {
                fragment.binding?.run {
                    val bottomPadding = layoutControllers.height
                    layoutData.updatePadding(
                        bottom = bottomPadding
                    )
                    val recyclerView = c_2.s0(viewPager)
                    recyclerView.updatePadding(
                        bottom = layoutControllers.height
                    )
                    // Lets pages scroll under the controllers instead of being cut off at the
                    // padding.
                    recyclerView.clipToPadding = false
                    // For example, 200 px controllers plus 48 px settings padding give a 248 px
                    // peek.
                    val peekHeight = layoutControllers.height + settings.scrollViewSettings.paddingBottom
                    fragment.bottomSheetBehavior.peekHeight = peekHeight
                }
            }
        }
    }
}
