/*
 * Declares the navigation actions the history screens can request from their host.
 */
package tech.torravel.walkfit.features.history.navigation

interface HistoryNavigator {

    fun navigateToDetails(id: String)

    fun navigateToDate(date: String)

    fun navigateToWorkout(id: String)

    fun navigateBack()
}
