/*
 * Sealed event type for the bottom navigation root; TabSelected carries the chosen
 * BottomNavigationTab.
 */
package tech.torravel.walkfit.ui.bottom_navigation.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface RootEvent {

    @Immutable
    data class TabSelected(val tab: BottomNavigationTab) : RootEvent
}
