/*
 * Writes each value it receives into the given mutable state, replacing the previous value.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.MutableState

class StateSetter<T : Any>(
    private val stateHolder: MutableState<in T?>
) : Function1<T, Unit> {
    override fun invoke(p1: T) = with(stateHolder) {
        value = p1
    }
}
