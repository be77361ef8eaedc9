/*
 * Startup check asking the main view model whether the subscription is canceled, without syncing
 * first.
 */
package tech.torravel.walkfit.ui.bottom_navigation

internal class StartupSubscriptionCanceledCheck(
    private val fragment: BottomNavigationFragment,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return fragment.mainViewModel.isSubscriptionCanceled(needSync = false)
    }
}
