package tech.torravel.walkfit.ui.main

/**
 * Suspends until registerNewSessionInteractor() returns.
 */
internal suspend fun MainViewModel.registerNewSession() {
    registerNewSessionInteractor()
}
