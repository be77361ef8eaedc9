package tech.torravel.fitapps_core_android.extention

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.updateLayoutParams
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** Animates the next layout changes of this view group (or of the parent of a plain view). */
fun View.beginDelayedTransition(transition: Transition = AutoTransition()) {
    val root = this as? ViewGroup ?: parent as? ViewGroup ?: return
    TransitionManager.beginDelayedTransition(root, transition)
}

fun View.changeProps(transition: Transition = AutoTransition()) = beginDelayedTransition(transition)

fun View.doOnAttachAnimated(transition: Transition = AutoTransition()) = beginDelayedTransition(transition)

fun ViewGroup.animateLayoutChanges(duration: Long) = beginDelayedTransition(AutoTransition().setDuration(duration))

/** Sets the given margins, keeping the others. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(left ?: leftMargin, top ?: topMargin, right ?: rightMargin, bottom ?: bottomMargin)
    }
}

fun View.updateMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setMargins(left, top, right, bottom)

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) = setPadding(left, top, right, bottom)

fun View.updatePaddings(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) = setPadding(left, top, right, bottom)

fun View.applyPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) = setPadding(left, top, right, bottom)

/** Enables or disables the view, dimming it while disabled. */
fun View.setEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    alpha = if (isEnabled) 1f else 0.5f
}

/** Focuses the view and opens the soft keyboard for it. */
fun showKeyboard(view: View) {
    view.requestFocus()
    view.post {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Draws [block] on an offscreen layer, then composes the layer onto the canvas. */
inline fun Canvas.withLayer(block: Canvas.() -> Unit) {
    val count = saveLayer(null, null)
    try {
        block()
    } finally {
        restoreToCount(count)
    }
}

/** Runs [block] between save and restore of the canvas state. */
inline fun Canvas.withSaving(block: Canvas.() -> Unit) {
    val count = save()
    try {
        block()
    } finally {
        restoreToCount(count)
    }
}

inline fun Canvas.drawWithSaveCount(block: Canvas.() -> Unit) = withSaving(block)

/**
 * Ends the transitions running in this view group and animates the changes made next (such as
 * views shown or hidden for a new state).
 */
fun View.resetVisibilityTransition() {
    val root = this as? ViewGroup ?: return
    TransitionManager.endTransitions(root)
    TransitionManager.beginDelayedTransition(root)
}
