/*
 * Turns each collected Boolean into the profile badge on the bottom navigation: true creates or
 * reuses and shows it with a fixed colour, false removes it.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.R
import tech.torravel.walkfit.databinding.FragmentBottomNavigationBinding

class BadgeVisibilityCollector<T>(
    private val fragment: BottomNavigationFragment,
    private val binding: FragmentBottomNavigationBinding,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Checked first so a cancelled collection throws instead of touching the views.
        coroutineContext.ensureActive()
        // Any value that is not a Boolean fails this cast.
        val isVisible = value as Boolean
        val bottomNavBinding: FragmentBottomNavigationBinding = binding
        val bottomNavFragment: BottomNavigationFragment = fragment
        if (isVisible) {
            val bottomNavigation = bottomNavBinding.bottomNavigation
            val badge = bottomNavigation.getOrCreateBadge(R.id.profile)
            badge.setVisible(true)
            badge.backgroundColor = bottomNavigation.context.getColor(2131099850)
        } else {
            // Reads the fragment's current binding, which must be non-null here.
            val fragmentBinding = bottomNavFragment.viewBinding!! as FragmentBottomNavigationBinding
            fragmentBinding.bottomNavigation.removeBadge(R.id.profile)
        }
    }
}
