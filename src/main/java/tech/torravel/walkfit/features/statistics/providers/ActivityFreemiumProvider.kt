/*
 * Contract pairing a Compose-observable freemium flag with an action that opens the freemium flow
 * from a FragmentActivity and its NavController.
 */
package tech.torravel.walkfit.features.statistics.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ActivityFreemiumProvider {
    @Composable
    fun rememberFreemiumState(): State<Boolean>

    fun openFreemium(
        activity: FragmentActivity,
        navController: NavController,
    )
}
