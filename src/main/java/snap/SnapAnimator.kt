/*
 * Snaps a ValuePicker by animating scrollValue to index times itemHeight of its selected item,
 * after cancelling any snap still running.
 */
package snap

import android.animation.Animator
import android.animation.ValueAnimator
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * Moves a picker's scroll position onto the item nearest its centre.
 */
class SnapAnimator {

    var animator: Animator? = null

    fun snap(picker: ValuePicker) {
        animator?.cancel()
        val index = picker.selectedItemIndex ?: return
        val target = index * picker.itemHeight
        // Already on the item, so no animation starts; for example index 3 with itemHeight 40
        // gives a target of 120.
        if (target == picker.scrollValue) return
        animator = ValueAnimator.ofFloat(picker.scrollValue, target).apply {
            addUpdateListener { picker.setScrollValue(it.animatedValue as Float, true) }
            start()
        }
    }
}
