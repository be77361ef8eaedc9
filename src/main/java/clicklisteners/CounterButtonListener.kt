/*
 * Click handler that steps a CounterView's count: mode 0 adds one, and any other mode subtracts
 * one but never takes the count below zero.
 */
package clicklisteners

import android.view.View
import tech.torravel.fitapps_debugmenu.widget.CounterView

class CounterButtonListener(
    private val counterView: CounterView,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> with(counterView) {
                setCount(getCount() + 1)
            }

            else -> with(counterView) {
                if (getCount() > 0) setCount(getCount() - 1)
            }
        }

    }
}
