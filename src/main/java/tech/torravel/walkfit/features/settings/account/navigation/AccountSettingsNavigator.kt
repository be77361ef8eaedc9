/*
 * Navigation and messaging actions for the account settings screens, implemented by
 * AccountSettingsNavigatorImpl.
 */
package tech.torravel.walkfit.features.settings.account.navigation

interface AccountSettingsNavigator {

    fun navigateBack()
    fun navigateToHome()
    fun showMessage(message: String)
}
