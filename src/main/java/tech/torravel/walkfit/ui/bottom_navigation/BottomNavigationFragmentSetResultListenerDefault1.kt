/*
 * Handles an open-tab result for a back stack entry. A null value is ignored, and any other value
 * writes null under KEY_OPEN_TAB through setResult.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavBackStackEntry
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

@Suppress("UNCHECKED_CAST")
internal suspend fun BottomNavigationFragment.handleOpenTabResult(entry: NavBackStackEntry, value: BottomNavigationTab?) {
    if (value != null) {
        entry.setResult("KEY_OPEN_TAB", null)
    }
}
