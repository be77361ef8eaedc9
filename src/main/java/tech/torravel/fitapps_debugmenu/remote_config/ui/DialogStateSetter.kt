/*
 * Builds a no-argument callback that writes a fixed value into one shared MutableState, chosen by
 * case index. Indices 0–2 and any index outside 0–8 write null, indices 3, 5 and 6 write true, and
 * 4, 7 and 8 write false.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.MutableState

// Resets the add-dialog type or toggles the remove-menu / dropdown visibility.
internal class DialogStateSetter(
    private val delegateState: MutableState<Any?>,
    private val caseIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0, 1, 2 -> delegateState.value = null
            3, 5 -> delegateState.value = true
            4, 8 -> delegateState.value = false
            6 -> delegateState.value = true
            7 -> delegateState.value = false
            else -> delegateState.value = null
        }
    }
}
