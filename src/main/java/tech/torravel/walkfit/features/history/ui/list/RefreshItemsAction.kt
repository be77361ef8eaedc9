/*
 * Starts a history refresh from the fragment's view model unless one is still running. It stores
 * the new job on the view model so later calls can see it.
 */
package tech.torravel.walkfit.features.history.ui.list

import tech.torravel.fitapps_arch.BaseViewModel

/* synthetic lambda */
class RefreshItemsAction(private val `$historyScreenFragment`: HistoryActivityListFragment) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val viewModel = `$historyScreenFragment`.viewModel
        val job = viewModel.refreshJob
        // Starts a new refresh only when none is running
        if (job == null || !job.isActive) {
            // The returned job replaces the finished or absent job checked above.
            viewModel.refreshJob = BaseViewModel.launchJob(
                viewModel,
                `HistoryActivityListViewModel$refreshItems$1`(viewModel, null),
                null,
                `HistoryActivityListViewModel$refreshItems$2`(viewModel, null),
                5
            );
        }
    }
}
