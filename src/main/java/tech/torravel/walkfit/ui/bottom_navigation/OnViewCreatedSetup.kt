package tech.torravel.walkfit.ui.bottom_navigation

import androidx.annotation.IdRes
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import tech.torravel.fitapps_core_android.ui.base.controller.bottom_navigation.BottomNavigationController
import tech.torravel.walkfit.R
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

/**
 * Reuses the controller stored on the fragment. Otherwise it builds one that starts on HOME and
 * stores it before setup, so later calls reuse it instead of creating another.
 */
suspend fun BottomNavigationFragment.setUpBottomNavigationIfNeeded() {
    val controller = bottomNavigationController

    if (controller != null) {
        with(BottomNavigationFragment) { controller.setUpBottomNavigation(this@setUpBottomNavigationIfNeeded) }
    } else {
        // Only these four tabs get an action: each shows its screen in the tab container.
        val actions = mapOf<BottomNavigationTab, () -> Any?>(
            BottomNavigationTab.HOME to { showTabScreen(HOME_SCREEN_CLASS_NAME) },
            BottomNavigationTab.FREE_WALK to { showTabScreen(R.id.pfWalkFragment) },
            BottomNavigationTab.WORKOUTS to { showTabScreen(R.id.workoutsFragment) },
            BottomNavigationTab.HISTORY to { showTabScreen(R.id.activityFragment) }
        )

        val newController = BottomNavigationController(
            this@setUpBottomNavigationIfNeeded,
            BottomNavigationTab.HOME,
            actions,
            BottomNavigationTabSelectListener(this@setUpBottomNavigationIfNeeded),
            BottomNavigationController.Animations()
        ).also {
            bottomNavigationController = it
        }

        with(BottomNavigationFragment) { newController.setUpBottomNavigation(this@setUpBottomNavigationIfNeeded) }
    }
}

/** The Home tab's screen; the nav graph's homeFragment is this fragment itself. */
private const val HOME_SCREEN_CLASS_NAME = "tech.torravel.walkfit.features.home.ui.home.HomeFragment"

/** Shows the fragment that the nav graph names for [destinationId] as the tab's screen. */
private fun BottomNavigationFragment.showTabScreen(@IdRes destinationId: Int) {
    val destination = findNavController().graph.findNode(destinationId) as? FragmentNavigator.Destination ?: return
    showTabScreen(destination.className)
}

/** Puts [className] in the tab container, unless it is already the screen shown there. */
private fun BottomNavigationFragment.showTabScreen(className: String) {
    if (childFragmentManager.findFragmentById(R.id.fragment_container)?.tag == className) return
    val screen = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)
    childFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, screen, className)
        .commit()
}
