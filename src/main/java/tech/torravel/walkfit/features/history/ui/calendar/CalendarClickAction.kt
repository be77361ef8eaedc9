/*
 * Runs one click handler whose branch is chosen by key. Keys 0 to 2 call the lambda stored in
 * state. Keys 3 and 4 pop the back stack unless state holds true. Any other key clears the flag
 * and then calls t() on the holder's navigation controller.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.personal_plan.complete.delegatedProperties
import tech.torravel.walkfit.ui.personal_plan.edit.getNavController
import tech.torravel.walkfit.ui.personal_plan.edit.setBooleanState

class CalendarClickAction(
    private val state: MutableState<Any?>,
    private val holder: ImmutableHolder<*>,
    private val key: Int,
) : () -> Unit {
    override fun invoke() {
        when (key) {
            // Keys 1 and 2 pass the holder itself, while key 0 passes its wrapped value. The cast
            // throws if state does not hold a one-argument function.
            1, 2 -> {
                @Suppress("UNCHECKED_CAST")
                (state.value as (Any?) -> Unit).invoke(holder)
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                (state.value as (Any?) -> Unit).invoke(holder.value)
            }

            3 -> {
                // State must hold a Boolean here. Only false leads to popBackStack, so true
                // suppresses navigation.
                if (!(state.value as Boolean)) {
                    (holder.getValue(null, delegatedProperties[0]) as NavController).popBackStack()
                }
            }

            4 -> {
                if (!(state.value as Boolean)) {
                    (holder.getValue(null, delegatedProperties[0]) as NavController).popBackStack()
                }
            }

            else -> {
                state.setBooleanState(false)
                holder.getNavController().t()
            }
        }
    }

}
