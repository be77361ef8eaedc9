/*
 * Pairs a suspend visibility check with the navigation it triggers.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController

data class StartupAction(val canBeShown: suspend () -> Boolean, val navAction: suspend NavController.() -> Boolean)
