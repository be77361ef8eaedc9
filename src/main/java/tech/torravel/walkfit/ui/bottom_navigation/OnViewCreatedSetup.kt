package tech.torravel.walkfit.ui.bottom_navigation

import tech.torravel.fitapps_core_android.ui.base.controller.bottom_navigation.BottomNavigationController
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.DetailLambda
import tech.torravel.walkfit.features.workout_plan.ui.list.components.ActionCallback
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab

/**
 * Reuses the controller stored on the fragment. Otherwise it builds one that starts on HOME and
 * stores it before setup, so later calls reuse it instead of creating another.
 */
suspend fun BottomNavigationFragment.setUpBottomNavigationIfNeeded() {
    val controller = bottomNavigationController

    if (controller != null) {
        setUpBottomNavigation(controller)
    } else {
        // Only these four tabs get an action callback.
        val actions = mapOf<BottomNavigationTab, ActionCallback>(
            BottomNavigationTab.HOME to ActionCallback(6),
            BottomNavigationTab.FREE_WALK to ActionCallback(7),
            BottomNavigationTab.WORKOUTS to ActionCallback(8),
            BottomNavigationTab.HISTORY to ActionCallback(9)
        )

        val newController = BottomNavigationController(
            this@setUpBottomNavigationIfNeeded,
            BottomNavigationTab.HOME,
            actions,
            DetailLambda(18),
            BottomNavigationController.Animations()
        ).also {
            bottomNavigationController = it
        }

        setUpBottomNavigation(newController)
    }
}
