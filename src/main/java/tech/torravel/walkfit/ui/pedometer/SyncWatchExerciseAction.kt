/*
 * Runs the observer's exercise sync interactor once, passing the inverse of the watch flag as the
 * phone-origin flag.
 */
package tech.torravel.walkfit.ui.pedometer

internal class SyncWatchExerciseAction(
    private val observer: ActivitySourcesObserver,
    private val fromWatch: Boolean,
) {
    suspend operator fun invoke() {
        observer.syncWatchExerciseActivitiesToDataManagerInteractor.sync(!fromWatch)
    }
}
