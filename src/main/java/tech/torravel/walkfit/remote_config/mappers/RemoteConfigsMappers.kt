/*
 * Turns a flat map of remote-config strings into one typed RemoteConfigs object. Each key is read
 * on its own, and the order of reads does not matter. Boolean flags are checked against two
 * case-insensitive regex patterns. Enum-like keys are matched against each enum's key property.
 * JSON-valued keys are decoded with appJson. A missing, unmatched or undecodable value falls back
 * to a built-in default or to null, and decode exceptions are caught rather than passed on. Only
 * the legal-popup and images failures are reported: the first through the optional tracker, the
 * second through the global exception logger.
 */
package tech.torravel.walkfit.remote_config.mappers

import java.time.LocalTime
import java.util.regex.Pattern
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.serialization.builtins.nullable
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_analytics.events.product.CustomProductEvent
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.remote_config.models.FaqConfig
import tech.torravel.walkfit.models.remote_configs.ImagesConfig
import tech.torravel.walkfit.remote_config.models.LegalPopupConfig
import tech.torravel.walkfit.remote_config.models.RemoteConfigs
import tech.torravel.walkfit.remote_config.models.SyncIntradaysConfig
import tech.torravel.walkfit.remote_config.models.WidgetsConfig
import tech.torravel.walkfit.remote_config.models.enums.CancelFlowType
import tech.torravel.walkfit.remote_config.models.enums.DeleteDataFlowType
import tech.torravel.walkfit.remote_config.models.enums.RateUsModeVersion
import tech.torravel.walkfit.remote_config.models.enums.RemoteConfigKey
import tech.torravel.walkfit.remote_config.models.enums.SignUpEmailState
import tech.torravel.walkfit.serialization.appJson
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * Accepts true-like values only when the whole string matches, ignoring case, so "YES" and "On"
 * qualify. A value with surrounding spaces, such as " true", matches neither pattern.
 */
private val truePattern: Pattern = Pattern.compile(
    /* regex = */ "^(1|true|t|yes|y|on)$",
    /* flags = */ Pattern.CASE_INSENSITIVE
)
/**
 * The empty alternative at the end makes an empty string count as false.
 */
private val falsePattern: Pattern = Pattern.compile(
    /* regex = */ "^(0|false|f|no|n|off|)$",
    /* flags = */ Pattern.CASE_INSENSITIVE
)

/**
 * Reads one flag with a default of false. An absent key, a false-like value and any unrecognised
 * text such as "maybe" all give false, so only a true-like string turns the flag on.
 */
private fun Map<String, String>.parseBooleanFlag(key: RemoteConfigKey): Boolean {
    val rawValue = get(key.key) ?: return false
    return when {
        truePattern.matcher(rawValue).matches() -> true
        falsePattern.matcher(rawValue).matches() -> false
        else -> false
    }
}

internal fun Map<String, String>.mapToRemoteConfigs(
    tracker: AnalyticsTracker?,
): RemoteConfigs {
    // The elvis applies to the whole if expression, so the built-in FAQ links are used both when
    // the key is absent and when its JSON fails to decode.
    val faqConfigJson = this[RemoteConfigKey.FAQ_SECTION_LINK.key]
    val faqConfig = if (faqConfigJson == null) {
        null
    } else {
        try {
            appJson.decodeFromString<FaqConfig>(faqConfigJson)
        } catch (e: Exception) {
            null
        }
    } ?: FaqConfig(
        main = FaqConfig.Config(
            app = "https://help.product-site.example/en/categories/363394-android",
            web = "https://help.product-web.example/en/categories/359874-android"
        ),
        stepStreaks = FaqConfig.Config(
            app = "https://help.product-site.example/en/articles/1822978",
            web = "https://help.product-web.example/en/articles/1659522"
        ),
        dataTracking = FaqConfig.Config(
            app = "https://help.product-site.example/en/articles/2587266",
            web = "https://help.product-web.example/en/articles/2586882"
        )
    )

    // Matching is exact and case-sensitive on the entry key. An unknown value falls back to V1,
    // just as a missing one does.
    val rateUsModeVersion = this[RemoteConfigKey.RATE_US_MODE.key]
        ?.let { rawValue ->
            RateUsModeVersion.entries.find { entry ->
                entry.key == rawValue
            }
        } ?: RateUsModeVersion.V1
    val isProductTourEnabled = this.parseBooleanFlag(RemoteConfigKey.PRODUCT_TOUR_ENABLED)
    val isFirstSessionPromoUnlockMode = this.parseBooleanFlag(
        key = RemoteConfigKey.FIRST_SESSION_PROMO_UNLOCK
    )
    val isFirstSessionSameUnlockMode = this.parseBooleanFlag(
        key = RemoteConfigKey.FIRST_SESSION_SAME_UNLOCK
    )
    val freemiumUnlockedScreensJson = this[RemoteConfigKey.FREEMIUM_UNLOCKED_SCREENS.key]
    // The value is expected to be a JSON object that maps feature keys to flag strings. Malformed
    // JSON yields null here instead of an exception.
    val freemiumUnlockedScreensMap = freemiumUnlockedScreensJson
        ?.let {
            runCatching {
                appJson.decodeFromString<HashMap<String, String>>(freemiumUnlockedScreensJson)
            }.getOrNull()
        }
    // Keeps the keys whose value matches truePattern, maps them to FreemiumFeature entries and
    // drops keys with no matching entry. A missing or malformed map becomes an empty set. Example:
    // {"a":"yes","b":"0"} keeps only "a", and only if some FreemiumFeature has that key.
    val freemiumUnlockedScreens = freemiumUnlockedScreensMap
        ?.filterValues { truePattern.matcher(it).matches() }
        ?.keys
        ?.mapNotNull { key -> FreemiumFeature.entries.find { feature -> feature.key == key } }
        .orEmpty()
        .toPersistentSet()

    // Missing or unmatched values default to OFF.
    val signUpEmail = this[RemoteConfigKey.SIGN_UP_EMAIL.key]
        ?.let { rawValue ->
            SignUpEmailState.entries.find { entry -> entry.key == rawValue }
        } ?: SignUpEmailState.OFF

    // Missing or unmatched values default to V4.
    val cancelFlowType = this[RemoteConfigKey.CANCEL_FLOW.key]
        ?.let { rawValue ->
            CancelFlowType.entries.find { entry -> entry.key == rawValue }
        } ?: CancelFlowType.V4

    // Uses a nullable serializer, so a JSON null literal gives null without error. A decode
    // failure also gives null, and is sent as a custom analytics event only when a tracker was
    // supplied. No default object is substituted.
    val legalPopupConfig = this[RemoteConfigKey.LEGAL_POPUP.key]
        ?.let { value ->
            try {
                appJson.decodeFromString(
                    deserializer = LegalPopupConfig.serializer().nullable,
                    string = value
                )
            } catch (e: Exception) {
                tracker?.track(CustomProductEvent("legal_popup__failed"))
                null
            }
        }

    // Decoded like the legal popup, but a failure is wrapped with its cause and sent to the global
    // exception logger instead of analytics.
    val newImagesConfig = this[RemoteConfigKey.NEW_IMAGES_ENABLED.key]
        ?.let { value ->
            try {
                appJson.decodeFromString(ImagesConfig.serializer().nullable, value)
            } catch (e: Exception) {
                GlobalExceptionLogger.log(
                    UnableToDecodeNewImagesJsonException(
                        message = "Unable to decode new images from json",
                        cause = e,
                    )
                )
                null
            }
        }

    val isSentryEnabled = this.parseBooleanFlag(RemoteConfigKey.IS_SENTRY_ENABLED)
    val isAuthFailedLogoutEnabled = this.parseBooleanFlag(RemoteConfigKey.IS_AUTH_FAILED_LOGOUT_ENABLED)
    // Unlike parseBooleanFlag, this flag defaults to true. Only a false-like value such as "off"
    // or an empty string disables it; a missing key or unrecognised text such as "maybe" leaves it
    // enabled.
    val isFreeWalkEnabled = this[RemoteConfigKey.IS_FREE_WALK_ENABLED.key]
        ?.let { rawValue ->
            when {
                truePattern.matcher(rawValue).matches() -> true
                falsePattern.matcher(rawValue).matches() -> false
                else -> true
            }
        } ?: true

    // Passed through raw with no validation; it is null when the key is absent.
    val inAppAbTestVariant = this[RemoteConfigKey.IN_APP_AB_TEST_VARIANT.key]

    // Missing or unmatched values default to V2.
    val deleteDataFlowType = this[RemoteConfigKey.DELETE_DATA_FLOW.key]
        ?.let { rawValue ->
            DeleteDataFlowType.entries.find { entry -> entry.key == rawValue }
        } ?: DeleteDataFlowType.V2

    // When the key is absent or its JSON is invalid, a built-in schedule is used. Its send
    // conditions pair longer periods with lower step thresholds, from 30 minutes at 4000 steps
    // down to 4 hours at 1 step. Its single daily-goals condition runs from 06:00 to the end of
    // the day, every 2 hours.
    val syncIntradaysParam = this[RemoteConfigKey.SYNC_INTRADAYS_CONFIG.key]
        ?.let { json ->
            try {
                appJson.decodeFromString<SyncIntradaysConfig>(json)
            } catch (e: Exception) {
                null
            }
        } ?: SyncIntradaysConfig(
        sendIntradaysConditions = listOf(
            SyncIntradaysConfig.SendIntradaysCondition(period = 30.minutes, minSteps = 4000),
            SyncIntradaysConfig.SendIntradaysCondition(period = 1.hours, minSteps = 3000),
            SyncIntradaysConfig.SendIntradaysCondition(period = 1.hours + 30.minutes, minSteps = 2000),
            SyncIntradaysConfig.SendIntradaysCondition(period = 2.hours, minSteps = 1000),
            SyncIntradaysConfig.SendIntradaysCondition(period = 2.hours + 30.minutes, minSteps = 750),
            SyncIntradaysConfig.SendIntradaysCondition(period = 3.hours, minSteps = 500),
            SyncIntradaysConfig.SendIntradaysCondition(period = 3.hours + 30.minutes, minSteps = 250),
            SyncIntradaysConfig.SendIntradaysCondition(period = 4.hours, minSteps = 1),
        ),
        getDailyGoalsConditions = listOf(
            SyncIntradaysConfig.GetDailyGoalsCondition(
                start = LocalTime.of(6, 0, 0),
                end = LocalTime.MAX,
                period = 2.hours,
            )
        )
    )

    // Uses the default-false rule of parseBooleanFlag.
    val isIndoorStepsEnabled = parseBooleanFlag(RemoteConfigKey.IS_INDOOR_STEPS_ENABLED)

    // Uses the same default-true parsing as the free-walk flag, so only an explicit false-like
    // value turns it off.
    val isBroadcastStartOnTrackerScreenEnabled = this[RemoteConfigKey.IS_BROADCAST_START_ON_TRACKER_SCREEN_ENABLED.key]
        ?.let { rawValue ->
            when {
                truePattern.matcher(rawValue).matches() -> true
                falsePattern.matcher(rawValue).matches() -> false
                else -> true
            }
        } ?: true

    // When the key is missing or its JSON is invalid, falls back to a config that lists a single
    // manufacturer as disabled for widgets.
    val widgetConfig = this[RemoteConfigKey.WIDGETS_CONFIG.key]
        ?.let { json ->
            try {
                appJson.decodeFromString<WidgetsConfig>(json)
            } catch (e: Exception) {
                null
            }
        } ?: WidgetsConfig(disabledWidgetsManufacturers = listOf("Vivo"))

    // enableMotivationReminder is parsed inline with the default-false rule; every other field
    // comes from the values computed above.
    return RemoteConfigs(
        freemiumUnlockedScreens = freemiumUnlockedScreens,
        firstSessionSameUnlock = isFirstSessionSameUnlockMode,
        firstSessionPromoUnlock = isFirstSessionPromoUnlockMode,
        signUpEmail = signUpEmail,
        cancelFlowType = cancelFlowType,
        rateUsMode = rateUsModeVersion,
        faqConfig = faqConfig,
        isProductTourEnabled = isProductTourEnabled,
        legalPopupConfig = legalPopupConfig,
        newImagesConfig = newImagesConfig,
        isSentryEnabled = isSentryEnabled,
        isAuthFailedLogoutEnabled = isAuthFailedLogoutEnabled,
        isFreeWalkEnabled = isFreeWalkEnabled,
        inAppAbTestVariant = inAppAbTestVariant,
        deleteDataFlowType = deleteDataFlowType,
        syncIntradaysConfig = syncIntradaysParam,
        isIndoorStepsEnabled = isIndoorStepsEnabled,
        isBroadcastStartOnTrackerScreenEnabled = isBroadcastStartOnTrackerScreenEnabled,
        widgetsConfig = widgetConfig,
        enableMotivationReminder = this.parseBooleanFlag(RemoteConfigKey.ENABLE_MOTIVATION_REMINDER),
    )
}
