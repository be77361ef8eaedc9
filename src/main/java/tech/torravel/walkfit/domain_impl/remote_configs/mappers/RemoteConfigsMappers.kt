/*
 * Turns a raw map of remote config strings into a RemoteConfigs value, reading each key on its own
 * so one bad value does not stop the rest. Flags go through a lenient boolean parser, enum
 * settings pick the entry whose key matches exactly, and JSON settings are decoded with appJson. A
 * missing or unreadable value falls back to a built-in default or to null. Only legal popup and
 * new images failures are tracked or logged.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.mappers

import java.time.LocalTime
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.builtins.nullable
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_analytics.events.product.CustomProductEvent
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.models.remote_configs.FaqConfig
import tech.torravel.walkfit.models.remote_configs.ImagesConfig
import tech.torravel.walkfit.models.remote_configs.LegalPopupConfig
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs
import tech.torravel.walkfit.models.remote_configs.SyncIntradaysConfig
import tech.torravel.walkfit.models.remote_configs.WidgetsConfig
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.models.remote_configs.enums.DeleteDataFlowType
import tech.torravel.walkfit.models.remote_configs.enums.RateUsModeVersion
import tech.torravel.walkfit.models.remote_configs.enums.RemoteConfigKey
import tech.torravel.walkfit.models.remote_configs.enums.SignUpEmailState
import tech.torravel.walkfit.serialization.appJson

/**
 * Matched against the whole value, ignoring case, so "Yes" and "ON" read as true, but " true" with
 * a leading space does not.
 */
private val truePattern = "^(1|true|t|yes|y|on)$".toPattern(Pattern.CASE_INSENSITIVE)
/**
 * The empty alternative makes a blank value read as false rather than fall back to the default.
 */
private val falsePattern = "^(0|false|f|no|n|off|)$".toPattern(Pattern.CASE_INSENSITIVE)

/**
 * Returns defaultValue for a missing key or for any value neither pattern accepts, such as "2" or
 * "enabled".
 */
private fun Map<String, String>.parseBoolean(
    key: RemoteConfigKey,
    defaultValue: Boolean = false
): Boolean {
    val value: String? = get(key.key)
    return when {
        value != null -> when {
            truePattern.matcher(value).matches() -> true
            falsePattern.matcher(value).matches() -> false
            else -> defaultValue
        }

        else -> defaultValue
    }
}

/**
 * tracker may be null, and then a legal popup failure goes unreported.
 */
@Suppress("CyclomaticComplexMethod")
internal fun Map<String, String>.toRemoteConfigs(
    tracker: AnalyticsTracker?
): RemoteConfigs {

    // region FAQ Links
    val faqLinks = get(RemoteConfigKey.FAQ_SECTION_LINK.key)?.let { json ->
        try {
            appJson.decodeFromString(FaqConfig.serializer(), json)
        } catch (e: Exception) {
            // Any decode error, including malformed JSON, falls back to the built-in FAQ links
            // below.
            null
        }
    } ?: FaqConfig(
        main = FaqConfig.Config(
            "https://support-primary.example/en/categories/363394-android",
            "https://support-secondary.example/en/categories/359874-android"
        ),
        stepStreaks = FaqConfig.Config(
            "https://support-primary.example/en/articles/1822978",
            "https://support-secondary.example/en/articles/1659522"
        ),
        dataTracking = FaqConfig.Config(
            "https://support-primary.example/en/articles/2587266",
            "https://support-secondary.example/en/articles/2586882"
        ),
    )
    // endregion FAQ Links

    val rateUsMode = get(RemoteConfigKey.RATE_US_MODE.key)?.let { currentVersion ->
        RateUsModeVersion.values().firstOrNull { version ->
            version.key == currentVersion
        }
    } ?: RateUsModeVersion.V1

    // With no defaultValue given, a missing or unrecognised value turns this flag off, as it does
    // for the Sentry, logout and indoor steps flags.
    val productTourEnabled = parseBoolean(RemoteConfigKey.PRODUCT_TOUR_ENABLED)

    // Enum keys are compared exactly, so a value differing only in case is treated as unknown and
    // gives OFF.
    val signUpEmailState = get(RemoteConfigKey.SIGN_UP_EMAIL.key)?.let { key ->
        SignUpEmailState.values().firstOrNull { state ->
            state.key == key }
    } ?: SignUpEmailState.OFF

    // A missing or unknown value gives V4.
    val cancelFlowType = get(RemoteConfigKey.CANCEL_FLOW.key)?.let { key ->
        CancelFlowType.values().firstOrNull { version ->
            version.key == key
        }
    } ?: CancelFlowType.V4

    // Unlike the FAQ, sync and widgets settings, a missing or broken legal popup gives null, not a
    // default object.
    val legalPopupConfig = get(RemoteConfigKey.LEGAL_POPUP.key)?.let { json ->
        try {
            // The nullable deserializer lets a JSON null literal decode to null instead of
            // throwing.
            appJson.decodeFromString(
                string = json,
                deserializer = LegalPopupConfig.serializer().nullable
            )
        } catch (e: Exception) {
            tracker?.trackEvent(CustomProductEvent("legal_popup__failed"))
            null
        }
    }

    // Decode failures are logged through GlobalExceptionLogger and yield null, while a missing key
    // yields null without logging.
    val imagesConfig = get(RemoteConfigKey.NEW_IMAGES_ENABLED.key)?.let { json ->
        try {
            appJson.decodeFromString(
                string = json,
                deserializer = ImagesConfig.serializer().nullable
            )
        } catch (e: Exception) {
            GlobalExceptionLogger.log(
                UnableToDecodeNewImagesJsonException(
                    message = "Unable to decode new images from json",
                    cause = e
                )
            )
            null
        }
    }

    val isSentryEnabled = parseBoolean(RemoteConfigKey.IS_SENTRY_ENABLED)

    val isErrorLogoutEnabled = parseBoolean(RemoteConfigKey.IS_AUTH_FAILED_LOGOUT_ENABLED)

    val deleteDataFlowVersion = get(RemoteConfigKey.DELETE_DATA_FLOW.key)?.let { key ->
        DeleteDataFlowType.values().firstOrNull { version ->
            version.key == key
        }
    } ?: DeleteDataFlowType.V2

    // The fallback lists eight duration and count pairs, with durations rising in 30-minute steps
    // from 30 minutes to 4 hours and counts falling from 4000 to 1. It adds one daily goals window
    // from 06:00 to the end of the day, with a two-hour period.
    val syncIntradaysConfig = get(RemoteConfigKey.SYNC_INTRADAYS_CONFIG.key)?.let { json ->
        try {
            appJson.decodeFromString(SyncIntradaysConfig.serializer(), json)
        } catch (e: Exception) {
            null
        }
    } ?: SyncIntradaysConfig(
        sendIntradaysConditions = listOf(
            SyncIntradaysConfig.SendIntradaysCondition(30.minutes, 4_000),
            SyncIntradaysConfig.SendIntradaysCondition(1.hours, 3_000),
            SyncIntradaysConfig.SendIntradaysCondition(1.hours + 30.minutes, 2_000),
            SyncIntradaysConfig.SendIntradaysCondition(2.hours, 1_000),
            SyncIntradaysConfig.SendIntradaysCondition(2.hours + 30.minutes, 750),
            SyncIntradaysConfig.SendIntradaysCondition(3.hours, 500),
            SyncIntradaysConfig.SendIntradaysCondition(3.hours + 30.minutes, 250),
            SyncIntradaysConfig.SendIntradaysCondition(4.hours, 1),
        ),
        getDailyGoalsConditions = listOf(
            SyncIntradaysConfig.GetDailyGoalsCondition(
                start = LocalTime.of(6, 0, 0),
                end = LocalTime.MAX,
                period = 2.hours
            ),
        ),
    )

    val isIndoorStepsEnabled = parseBoolean(RemoteConfigKey.IS_INDOOR_STEPS_ENABLED)
    // This flag and the workout progress one default to true when missing or unrecognised.
    val startBroadcastOnTrackerScreen =
        parseBoolean(RemoteConfigKey.IS_BROADCAST_START_ON_TRACKER_SCREEN_ENABLED,
            defaultValue = true)

    val isWorkoutProgressIncreaseEnabled =
        parseBoolean(RemoteConfigKey.IS_WORKOUT_PROGRESS_INCREASE_ENABLED, defaultValue = true)

    // A missing or unreadable widgets config becomes an empty list, which
    // RemoteConfigsUpdateListener compares by equality to decide whether to toggle widgets.
    val widgetsConfig = get(RemoteConfigKey.WIDGETS_CONFIG.key)?.let { json ->
        try {
            appJson.decodeFromString(WidgetsConfig.serializer(), json)
        } catch (e: Exception) {
            null
        }
    } ?: WidgetsConfig(emptyList())

    // Of the values passed here, only legalPopupConfig and newImagesConfig can be null.
    return RemoteConfigs(
        signUpEmail = signUpEmailState,
        cancelFlowType = cancelFlowType,
        rateUsMode = rateUsMode,
        faqConfig = faqLinks,
        isProductTourEnabled = productTourEnabled,
        legalPopupConfig = legalPopupConfig,
        newImagesConfig = imagesConfig,
        isSentryEnabled = isSentryEnabled,
        isAuthFailedLogoutEnabled = isErrorLogoutEnabled,
        deleteDataFlowType = deleteDataFlowVersion,
        syncIntradaysConfig = syncIntradaysConfig,
        isIndoorStepsEnabled = isIndoorStepsEnabled,
        isBroadcastStartOnTrackerScreenEnabled = startBroadcastOnTrackerScreen,
        widgetsConfig = widgetsConfig,
        isWorkoutProgressIncreaseEnabled = isWorkoutProgressIncreaseEnabled,
    )
}
