/*
 * Lets the root view model decide from the activity intent.
 */
package tech.torravel.walkfit.ui.bottom_navigation

suspend fun BottomNavigationFragment.weeklyReportCanBeShown(): Boolean =
    rootViewModel.isNeedToShowWeeklyReport(requireActivity().intent)
