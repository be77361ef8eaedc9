/*
 * Makes a single call to the observer's history activity summary sync interactor.
 */
package tech.torravel.walkfit.ui.pedometer

internal class SyncHistorySummaryAction(
    private val observer: ActivitySourcesObserver,
) {
    suspend operator fun invoke() {
        observer.syncHistoryActivitySummaryWithWatchInteractor.sync()
    }
}
