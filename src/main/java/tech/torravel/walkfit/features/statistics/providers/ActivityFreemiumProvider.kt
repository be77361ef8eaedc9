package tech.torravel.walkfit.features.statistics.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ActivityFreemiumProvider {
    @Composable
    fun rememberFreemiumState(): MutableState<Boolean>

    /**
     * Needs both the host activity and its NavController to show the freemium screen.
     */
    fun openFreemium(
        activity: FragmentActivity,
        navController: NavController,
    )
}
