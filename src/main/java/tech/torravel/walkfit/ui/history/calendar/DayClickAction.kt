/*
 * Calls whatever callback the state holds right now with the holder's data, so a swapped callback
 * takes effect without building a new action.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.State
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class DayClickAction(
    private val clickState: State<(Any?) -> Unit>,
    private val holder: ImmutableHolder,
) : () -> Unit {
    override fun invoke() {
        clickState.value.invoke(holder.`data`)
    }
}
