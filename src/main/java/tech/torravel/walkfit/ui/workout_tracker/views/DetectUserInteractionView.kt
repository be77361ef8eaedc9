/*
 * Provides a clickable, focusable view that exposes a read-only boolean interaction flow, which
 * starts as false. Touches go to a ViewTouchListener bound to this view. An InteractionDetector
 * can be attached after construction.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.walkfit.utils.gesture.InteractionDetector

@SuppressLint("ClickableViewAccessibility")
internal class DetectUserInteractionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Stays null until setInteractionDetector is called.
     */
    internal var interactionDetector: InteractionDetector? = null

    /**
     * Writable within the module, whereas interactionStateFlow gives read-only access to the same
     * value.
     */
    internal val interactionState = MutableStateFlow(false)

    val interactionStateFlow: StateFlow<Boolean> = interactionState.asStateFlow()

    init {
        isClickable = true
        isFocusable = true
        setOnTouchListener(ViewTouchListener(this, 1))
    }

    fun setInteractionDetector(detector: InteractionDetector) {
        interactionDetector = detector
    }
}
