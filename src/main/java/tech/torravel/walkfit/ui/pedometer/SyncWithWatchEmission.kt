/*
 * Reacts to one sync flag by launching exercise sync on the given scope and, when the flag is
 * false, history summary sync as well, without waiting for either.
 */
package tech.torravel.walkfit.ui.pedometer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SyncWithWatchEmission(
    private val scope: CoroutineScope,
    private val observer: ActivitySourcesObserver,
) {
    suspend operator fun invoke(isSynced: Boolean) {
        scope.launch {
            SyncWatchExerciseAction(observer, isSynced)()
        }
        if (!isSynced) {
            scope.launch { SyncHistorySummaryAction(observer)() }
        }
    }
}
