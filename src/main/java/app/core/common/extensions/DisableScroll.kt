package app.core.common.extensions

import android.widget.EditText

/**
 * Turns off the field's own vertical scrolling (scroll bar and nested scrolling), so a multi-line
 * field grows with its text and the screen around it does the scrolling.
 */
fun disableScroll(editText: EditText) {
    editText.isVerticalScrollBarEnabled = false
    editText.isNestedScrollingEnabled = false
}
