/*
 * Shows an integer between two icon buttons, laid out left to right as plus button, number text,
 * divide button. The number is kept only as the TextView's text. setCount writes that text and
 * notifies the single registered listener, and getCount parses it back. Both buttons send their
 * clicks to CounterButtonListener instances that hold this view.
 */
package tech.torravel.fitapps_debugmenu.widget

import clicklisteners.CounterButtonListener
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tech.torravel.fitapps_debugmenu.R

class CounterView(context: Context): LinearLayout(context) {

    private val countText = TextView(context).apply {
        gravity = Gravity.CENTER
        // Reserves width for about three characters so the buttons keep their place as the
        // number's length changes.
        minEms = 3
    }
    private val plusBtn = ImageView(context).apply {
        setImageResource(R.drawable.ic_plus)
        // Both icons take the text's color state list, so they are tinted to match the number.
        imageTintList = countText.textColors
    }
    private val divideBtn= ImageView(context).apply {
        setImageResource(R.drawable.ic_divide)
        imageTintList = countText.textColors
    }

    private var listener: OnChangeCounterValue? = null

    init {
        orientation = HORIZONTAL

        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        val itemLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )

        // The second argument selects which counter button the listener handles
        plusBtn.setOnClickListener(CounterButtonListener(this, 0))
        divideBtn.setOnClickListener(CounterButtonListener(this, 1))

        addView(
            plusBtn,
            itemLayoutParams,
        )
        addView(
            countText,
            layoutParams,
        )
        addView(
            divideBtn,
            itemLayoutParams,
        )
    }

    /**
     * The text starts empty, so setCount must run before this; toInt throws NumberFormatException
     * on empty or non-numeric text.
     */
    fun getCount(): Int {
        return countText.text.toString().toInt()
    }

    fun setCount(value: Int) {
        countText.text = value.toString()
        // The listener is called on every setCount, even when the value is the same as before.
        listener?.onValueChanged(value)
    }

    fun setOnChangeCounterValue(onChangeCounterValue: OnChangeCounterValue) {
        listener = onChangeCounterValue
    }

    interface OnChangeCounterValue {
        fun onValueChanged(value: Int)
    }
}
