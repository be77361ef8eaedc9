/*
 * Refreshes subscription features and then tracks them; unless forced, it skips both when a date
 * read from user prefs equals today.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.user.interactors.SyncUserFeaturesInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager

@Bound
internal class SyncUserFeaturesInteractorImpl @Inject constructor(
    private val userPrefsManager: UserPrefsManager,
    private val subscriptionManagerClient: SubscriptionManagerClient,
    private val trackUserFeaturesInteractor: TrackUserFeaturesInteractorImpl,
) : SyncUserFeaturesInteractor {

    override suspend operator fun invoke(forceSync: Boolean) {
        // Read from the system clock in the default zone, so the daily check follows the device's
        // calendar day.
        val today = LocalDate.now()
        if (!forceSync) {
            val lastSyncDate = userPrefsManager.goalValue.get()
            if (lastSyncDate == today) return
        }
        // Features are synced before they are tracked; a sync failure propagates and skips
        // tracking.
        subscriptionManagerClient.syncFeatures()
        trackUserFeaturesInteractor.trackUserFeatures()
    }
}
