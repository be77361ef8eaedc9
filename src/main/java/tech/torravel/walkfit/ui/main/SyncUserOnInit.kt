/*
 * Syncs the user by invoking syncUserInteractor with no arguments.
 */
package tech.torravel.walkfit.ui.main

suspend fun MainViewModel.syncUserOnInit() {
    syncUserInteractor()
}
