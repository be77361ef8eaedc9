/*
 * Persists true as the streak badge animation flag in the interactor's data store.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.fitapps_core_android.data_store.saveNonNullValue

internal suspend fun HomeViewModel.setStreakBadgeAnimationShown() {
    streaksBadgeAnimationShownInteractor.dataStore.streaksBadgeAnimationShown().saveNonNullValue(true)
}
