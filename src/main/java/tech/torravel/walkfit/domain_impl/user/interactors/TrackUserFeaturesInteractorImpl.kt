/*
 * Reads the user's current feature keys once, sends them as an analytics user property on every
 * call, and fires a "user_features" event only when the key set differs from the one stored in
 * user prefs. The stored set is then replaced, so repeated calls with unchanged features send the
 * property but no new event.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.first

import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.user.interactors.TrackUserFeaturesInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager

@Bound
class TrackUserFeaturesInteractorImpl @Inject constructor(
    private val getUserFeaturesInteractor: GetUserFeaturesInteractorImpl,
    private val userPrefsManager: UserPrefsManager,
    private val analyticsTracker: AppAnalyticsTracker,
) : TrackUserFeaturesInteractor {
    override suspend operator fun invoke() {
        // first() takes one emission and stops collecting, so later feature changes are picked up
        // only by the next call.
        val featureKeys = getUserFeaturesInteractor.getUserFeatures().first().map { it.key }
        // A set drops duplicate keys and makes the comparison below ignore order: keys [a, b, a]
        // and a stored {b, a} count as equal.
        val userFeatures = persistentSetOf(*featureKeys.toTypedArray())
        val properties = mapOf(
            "user_features" to userFeatures.toMutableList(),
        )

        analyticsTracker.sendProperties(properties)

        val storePref = userPrefsManager.trackedUserFeatures
        if (storePref.get() != userFeatures) {
            analyticsTracker.trackEvent("user_features", properties)
            // The set is saved only after the event is tracked, so if trackEvent throws the stored
            // value stays old and the next call retries the event.
            storePref.set(userFeatures)
        }
    }
}
