package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.MutableState

/**
 * Cases 0 and 1 run the action and then hide the menu;
 * otherwise the menu is expanded before the action runs.
 */
class DropdownMenuAction(
    private val onAction: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                onAction()
                // The state is set after onAction, so if onAction throws, the menu stays open.
                expandedState.value = false
            }
            1 -> {
                onAction()
                expandedState.value = false
            }
            else -> {
                // The state is set before onAction, so the menu opens even if onAction throws.
                expandedState.value = true
                onAction()
                return
            }
        }
    }
}
