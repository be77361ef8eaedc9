/*
 * Abstracts freemium unlock handling behind a composable state holder and a separate imperative
 * launcher.
 */
package tech.torravel.walkfit.features.history.statistics.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ActivityFreemiumProvider {
    /**
     * Must be called from composition; the returned state can hold only null or Unit.
     */
    @Composable
    fun rememberUnlockState(): MutableState<Unit?>

    fun showFreemiumUnlock(activity: FragmentActivity, navController: NavController)
}
