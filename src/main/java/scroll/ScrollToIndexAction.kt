package scroll

import android.animation.ValueAnimator
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * Scrolls a picker smoothly until the item at index is under its centre, reporting the items it
 * passes.
 */
class ScrollToIndexAction {

    operator fun invoke(picker: ValuePicker, index: Int) {
        val target = index * picker.itemHeight
        ValueAnimator.ofFloat(picker.scrollValue, target).apply {
            addUpdateListener { picker.setScrollValue(it.animatedValue as Float, true) }
            start()
        }
    }
}
