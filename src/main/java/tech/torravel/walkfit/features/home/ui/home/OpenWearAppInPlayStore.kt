/*
 * Suspends while the interactor opens the wear app's store listing.
 */
package tech.torravel.walkfit.features.home.ui.home

internal suspend fun HomeViewModel.openWearAppInPlayStore() {
    openWearAppInPlayStoreInteractor.openInPlayStore()
}
