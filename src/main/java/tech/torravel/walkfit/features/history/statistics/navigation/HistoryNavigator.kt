/*
 * Declares a single back-navigation callback that implementations supply the behavior for.
 */
package tech.torravel.walkfit.features.history.statistics.navigation

interface HistoryNavigator {
    fun navigateBack()
}
