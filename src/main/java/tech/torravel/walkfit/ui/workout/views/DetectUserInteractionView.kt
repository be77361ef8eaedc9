/*
 * View that reports whether the user has touched it. The first touch of any kind sets
 * interactionStateFlow to true, and nothing here sets it back to false. An InteractionDetector can
 * be attached through the setter and is kept in a nullable field.
 */
package tech.torravel.walkfit.ui.workout.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.walkfit.utils.gesture.InteractionDetector

@SuppressLint("ClickableViewAccessibility")
class DetectUserInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val interactionState = MutableStateFlow(false)
    val interactionStateFlow = interactionState.asStateFlow()

    private var detector: InteractionDetector? = null

    init {
        isClickable = true
        isFocusable = true
        setOnTouchListener { _, _ ->
            interactionState.value = true
            // Returning false leaves the event unconsumed, so the view's normal click handling
            // still runs after the flag is set.
            false
        }
    }

    fun setInteractionDetector(detector: InteractionDetector) {
        this.detector = detector
    }
}
