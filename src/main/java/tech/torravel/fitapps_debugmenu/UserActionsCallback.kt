/*
 * Runs one user action when invoked, picked by index: 0 logs out and any other value registers an
 * empty user.
 */
package tech.torravel.fitapps_debugmenu

import tech.torravel.fitapps_debugmenu.sections.UserSection

/**
 * User management actions.
 */
class UserActionsCallback(
    private val userActions: UserSection.UserActions,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> userActions.onLogoutClicked()
            else -> userActions.onRegisterEmptyUserClicked()
        }
    }
}
