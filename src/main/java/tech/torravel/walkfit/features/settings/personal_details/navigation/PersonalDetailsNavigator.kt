/*
 * Declares one back-navigation action for personal details flows.
 */
package tech.torravel.walkfit.features.settings.personal_details.navigation

interface PersonalDetailsNavigator {

    fun navigateBack()
}
