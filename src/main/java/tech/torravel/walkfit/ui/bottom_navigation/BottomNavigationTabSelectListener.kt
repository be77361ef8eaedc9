/*
 * Forwards a bottom-navigation tab selection to the fragment's rootViewModel as
 * RootEvent.TabSelected. The view model is read from the fragment on each call, not held.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.bottom_navigation.model.RootEvent

internal class BottomNavigationTabSelectListener(
    private val fragment: BottomNavigationFragment
) : (BottomNavigationTab) -> Unit {
    override fun invoke(tab: BottomNavigationTab) {
        val viewModel = fragment.rootViewModel
        viewModel.handleEvent(RootEvent.TabSelected(tab))
    }
}
