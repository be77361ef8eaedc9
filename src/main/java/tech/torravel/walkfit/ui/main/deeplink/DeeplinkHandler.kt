/*
 * Turns an incoming Intent into a screen to open, or null when nothing should open. It first
 * checks the running pedometer service and gives up if a workout or free-walk controller is
 * active. A URI on the AppsFlyer host and path is resolved through the AppsFlyer unified deep link
 * status, with an analytics event for found, missing and failed results. Any other intent is read
 * from push-notification extras instead. Both routes end in resolveDestination, which maps the
 * link value, plus the sub1 key for challenges, to a DeeplinkNavDestination.
 */
package tech.torravel.walkfit.ui.main.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_analytics.features.deeplink.AppsflyerUdlHandler
import tech.torravel.fitapps_analytics.features.deeplink.DeepLinkKeys
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.extensions.getFilteredParams
import tech.torravel.walkfit.domain.notifications.PushType
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetAllowedChallengeTypesByDateInteractorImpl
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.ui.pedometer.PedometerService
import javax.inject.Singleton

@Singleton
class DeeplinkHandler @Inject constructor(
    val appsflyerUdlHandler: AppsflyerUdlHandler,
    val analyticsTracker: AppAnalyticsTracker,
    val getAllowedChallengeTypesByDateInteractor: GetAllowedChallengeTypesByDateInteractorImpl,
    val pedometerServiceHolder: PedometerServiceHolder,
) {
    suspend fun handleIntent(intent: Intent): DeeplinkNavDestination? {
        val intentData: Uri? = intent.data
        val extras: Bundle? = intent.extras

        // A null at either step, the holder's value or the result of get(), leaves service null,
        // so both activity checks are skipped.
        val service: PedometerService? = pedometerServiceHolder.service.value?.get()

        if (service != null) {
            // Only the first WorkoutController in the list is checked; a missing list or
            // controller compares as not active.
            service.controllers
                ?.filterIsInstance<WorkoutController>()
                ?.firstOrNull()
                .let { controller ->
                    if (controller?.isActive == true) {
                        // Returns from handleIntent itself, not just the lambda, so an active
                        // workout blocks every deep link.
                        return null
                    }
                }

            // Same guard for free walk, except that activity here comes from a function call
            // rather than a property.
            service.controllers
                ?.filterIsInstance<FreeWalkController>()
                ?.firstOrNull()
                .let { controller ->
                    if (controller?.isActive() == true) {
                        return null
                    }
                }
        }

        // Get data from appsflyer deep link
        if (intentData?.host == APPSFLYER_HOST && intentData.encodedPath?.startsWith(APPSFLYER_BASE_URL_PATH) == true) {
            // The loaded status alone decides the outcome; the URI's own query parameters are
            // never read.
            when (val status = appsflyerUdlHandler.loadDeepLinkStatus()) {
                is AppsflyerUdlHandler.Status.Result -> {
                    analyticsTracker.trackEvent(
                        event = "deeplink_data_received",
                        params = status.getFilteredParams()
                    )

                    // Value and sub1 come from the raw data map; an absent map or key gives null,
                    // which resolveDestination turns into no destination.
                    val deepLinkValue = status.rawData?.get(DeepLinkKeys.DEEP_LINK_VALUE.apiKey) as String?
                    val deepLinkSub1 = status.rawData?.get(DeepLinkKeys.DEEP_LINK_SUB_1.apiKey) as String?

                    return resolveDestination(deepLinkValue, deepLinkSub1)
                }

                // A NotFound status logs an event with no parameters and opens nothing.
                AppsflyerUdlHandler.Status.NotFound -> {
                    analyticsTracker.trackEventWithParams("deeplink_data_not_found")
                    return null
                }

                is AppsflyerUdlHandler.Status.Error -> {
                    // The error's name is sent as the description parameter.
                    analyticsTracker.trackEventWithParams(
                        event = "deeplink_processing_failed",
                        "error_localized_description" to status.error.name,
                    )
                    return null
                }

                // A null status opens nothing and logs no event.
                null -> return null
            }
        } else {
            // Outside the AppsFlyer route, an intent navigates only when its push type extra
            // matches the deep-link push key; null extras fail this test.
            if (extras?.getString(PUSH_TYPE_KEY) == PushType.DEEP_LINK.key) {
                val deepLinkValue = extras.getString(PUSH_DEEP_LINK_VALUE_KEY)
                val deepLinkSub1 = extras.getString(PUSH_DEEP_LINK_SUB1_KEY)
                return resolveDestination(deepLinkValue, deepLinkSub1)
            }
        }

        // Reached when the push type differs or the extras are missing.
        return null
    }

    /**
     * Each known value maps to a fixed destination; a null or unknown value gives null. Only the
     * challenge_id case suspends, to read the allowed challenge types.
     */
    suspend fun resolveDestination(deepLinkValue: String?, deepLinkSub1: String?): DeeplinkNavDestination? {
        val value = deepLinkValue ?: return null
        return when (value) {
            "settings_screen" -> DeeplinkNavDestination.Reminders
            "free_walk__screen" -> DeeplinkNavDestination.FreeWalk
            "workout_program" -> DeeplinkNavDestination.WorkoutProgram
            "rate_us" -> DeeplinkNavDestination.RateUs
            "challenges_list" -> DeeplinkNavDestination.Challenges
            "integrations" -> DeeplinkNavDestination.Integrations
            "streaks_screen" -> DeeplinkNavDestination.Achievements
            "challenge_id" -> {
                // A missing sub1, or a null from fromKey, drops the link.
                val type = deepLinkSub1?.let { ChallengeType.fromKey(it) } ?: return null
                // Takes only the first emission for the current time, so a type that sub1 parses
                // but that is not allowed right now returns null instead of opening a challenge.
                val allowed = getAllowedChallengeTypesByDateInteractor.observeAllowedTypes(LocalDateTime.now()).first()
                if (!allowed.contains(type)) return null
                DeeplinkNavDestination.Challenge(type)
            }
            else -> null
        }
    }

    private companion object {
        /**
         * Compared with exact string equality against the URI host.
         */
        private const val APPSFLYER_HOST = "deeplink.example"
        /**
         * Matched as a prefix of the encoded path, so any path that begins with these characters
         * qualifies.
         */
        private const val APPSFLYER_BASE_URL_PATH = "/0WNl"
        private const val PUSH_TYPE_KEY = "push_type"
        private const val PUSH_DEEP_LINK_VALUE_KEY = "deep_link_value"
        private const val PUSH_DEEP_LINK_SUB1_KEY = "deep_link_sub1"
    }
}
