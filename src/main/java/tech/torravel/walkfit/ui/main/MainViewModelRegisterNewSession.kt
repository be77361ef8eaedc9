package tech.torravel.walkfit.ui.main

/**
 * Suspends until registerNewSessionInteractor.execute() returns.
 */
internal suspend fun MainViewModel.registerNewSession() {
    registerNewSessionInteractor.execute()
}
