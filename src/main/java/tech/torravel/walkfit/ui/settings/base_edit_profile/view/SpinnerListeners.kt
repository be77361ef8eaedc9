package tech.torravel.walkfit.ui.settings.base_edit_profile.view

import android.view.MotionEvent
import android.view.View

/**
 * Touches on the spinner are handled as a click on the whole field: a finished touch performs the
 * field's click, and the touch is consumed.
 */
internal class SpinnerTouchListener(private val fieldView: ProfileSpinnerFieldView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            fieldView.performClick()
        }
        return true
    }
}

/**
 * A click on the field opens the spinner, then tells the listener set on the field.
 */
internal class SpinnerClickListener(private val fieldView: ProfileSpinnerFieldView) : View.OnClickListener {
    override fun onClick(v: View?) {
        fieldView.binding.spinner.performClick()
        fieldView.onClickListener?.onClick(v)
    }
}
