/*
 * Collects the nullable flow into a NavigationCollector built from the given fragment and binding,
 * suspending until collection ends.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.databinding.FragmentBottomNavigationBinding

internal suspend inline fun <T> Flow<T?>.launchAndCollect(
    fragment: BottomNavigationFragment,
    binding: FragmentBottomNavigationBinding
) = collect(NavigationCollector(fragment, binding))
