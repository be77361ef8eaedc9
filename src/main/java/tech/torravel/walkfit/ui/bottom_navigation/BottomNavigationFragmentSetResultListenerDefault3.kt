/*
 * Handles a rate-us result for a back stack entry. A null value is ignored, and a non-null one
 * writes null under KEY_OPEN_RATE_US through setResult.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.core_android.extensions.setResult

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.handleOpenRateUsResult(entry: NavBackStackEntry, value: String?) {
    if (value != null) {
        entry.setResult("KEY_OPEN_RATE_US", null)
    }
}
