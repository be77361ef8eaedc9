/*
 * Skips the user sync when the last sync date stored in user prefs equals today's date, and
 * otherwise delegates the sync to the sync interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.user.interactors.SyncUserIfNotSyncedTodayInteractor
import tech.torravel.walkfit.domain.user.interactors.SyncUserInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager

@Bound
class SyncUserIfNotSyncedTodayInteractorImpl @Inject constructor (
    private val prefsManager: UserPrefsManager,
    syncUserInteractor: SyncUserInteractorImpl,
) : SyncUserIfNotSyncedTodayInteractor {
    private val syncUserInteractor: SyncUserInteractor = syncUserInteractor

    override suspend operator fun invoke() {
        val lastSyncDate = prefsManager.lastSyncDate.get()
        // LocalDate.now() uses the system default time zone, so a null date or any other day, such
        // as yesterday, falls through to the sync.
        if (lastSyncDate == LocalDate.now()) {
            return
        }

        syncUserInteractor()
    }
}
