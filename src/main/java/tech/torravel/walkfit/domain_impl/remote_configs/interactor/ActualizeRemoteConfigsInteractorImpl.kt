/*
 * Fetches the full remote config, reconciles it with the cached CachedRemoteConfig and writes the
 * result back to the prefs store. Before fetching, it sets user analytics properties from the
 * stored user. While a cached A/B test has not expired, cached "flag_" configs are kept and only
 * the other configs are refreshed, unless the validator config lists that test as invalid.
 * Otherwise a new cache entry is built from the fetched values, and analytics events report the
 * test start and any flag changes. The update listener is called only when the stored featureFlags
 * map actually differs.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.interactor

import it.czerwinski.android.hilt.annotations.Bound
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.core.provider.DefaultTimestampProvider
import tech.torravel.walkfit.domain.remote_configs.interactor.ActualizeRemoteConfigsInteractor
import tech.torravel.walkfit.domain_impl.remote_configs.listener.RemoteConfigsUpdateListener
import tech.torravel.walkfit.domain_impl.remote_configs.mappers.toRemoteConfigs
import tech.torravel.walkfit.domain_impl.remote_configs.models.CachedRemoteConfig
import tech.torravel.walkfit.domain_impl.remote_configs.prefs.RemoteConfigPrefsManager
import tech.torravel.walkfit.domain_impl.tools.interactors.GetWebUserAnalyticsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.models.remote_configs.enums.RemoteConfigKey
import tech.torravel.walkfit.serialization.appJson
import tech.torravel.walkfit.utils.AppErrorLogger

/**
 * Fetches remote configs and caches them inside [RemoteConfigPrefsManager].
 * [RemoteConfigsUpdateListener] is notified only when the cached configs change.
 */
@Bound
class ActualizeRemoteConfigsInteractorImpl @Inject internal constructor(
    private val prefsManager: RemoteConfigPrefsManager,
    private val remoteConfigSource: RemoteConfigSource,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserInteractor: GetUserInteractorImpl,
    private val remoteConfigsUpdateListener: Provider<RemoteConfigsUpdateListener>,
    private val getWebUserAnalyticsInteractor: GetWebUserAnalyticsInteractorImpl,
    private val errorLogger: AppErrorLogger
) : ActualizeRemoteConfigsInteractor {
    /**
     * Failures from any step are logged wrapped in FailedToActualizeRemoteConfigsException and
     * then rethrown, so the caller still sees the original exception.
     */
    override suspend fun actualizeRemoteConfigs() {
        try {
            actualizeConfigs()
        } catch (error: Exception) {
            errorLogger.log(FailedToActualizeRemoteConfigsException(error))
            throw error
        }
    }

    private suspend fun actualizeConfigs() {
        val user = getUserInteractor.getUser()
        val now = Instant.ofEpochMilli(DefaultTimestampProvider.get())
        val createdAt = user?.createdAt
        // Whole days since registration, truncated: a user created 36 hours ago gives 1. Without a
        // createdAt it stays null.
        val daysSinceReg = if (createdAt == null) {
            null
        } else {
            (now.toEpochMilli() - createdAt.toEpochMilli())
                .toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.DAYS).toInt()
        }
        // User properties are set only when a user is stored. A missing platform is reported as
        // ANDROID.
        if (user != null) {
            val webAnalytics = getWebUserAnalyticsInteractor.invoke()
            analyticsTracker.setUserProperties(
                "created_on" to (user.platform ?: Platform.ANDROID).key,
                "days_since_reg" to daysSinceReg,
                "w2a_branch" to webAnalytics?.branch
            )
            analyticsTracker.analyticsManager.resetUser()
        }

        val remoteConfig = remoteConfigSource.getFullConfig()
        val cachedConfig = prefsManager.getCachedConfigStore().get()
        var newCachedConfig: CachedRemoteConfig? = null
        var forceUpdated = false

        // The four control keys are stripped here, so featureFlags never holds them. The test
        // name, duration and variant are kept in their own cache fields instead.
        val newFeatureFlags = remoteConfig.filterKeys { config ->
            config != RemoteConfigKey.AB_TEST_NAME.key &&
                    config != RemoteConfigKey.DURATION_DAYS.key &&
                    config != RemoteConfigKey.IN_APP_AB_TEST_VARIANT.key &&
                    config != RemoteConfigKey.FEATURE_FLAGS_VALIDATOR.key
        }
        // Configs are split by prefix: "flag_dark" goes to the flag map and "paywall_text" to the
        // other map.
        val newFlagConfigs: Map<String, String> =
            newFeatureFlags.filterKeys { config -> config.startsWith("flag_") }
        val newOtherConfigs: Map<String, String> =
            newFeatureFlags.filterKeys { config -> !config.startsWith("flag_") }

        // With no cache this is an empty map, so any fetched flag counts as a change below.
        val oldFlagConfigs = cachedConfig?.featureFlags
            ?.filterKeys { config -> config.startsWith("flag_") }
            .orEmpty()

        // If a/b test is in validator, force remote config update
        if (cachedConfig != null && cachedConfig.expiresAt?.let { it >= now } == true) {
            // The validator is consulted only while the test is still active. A cache with a null
            // abTestName or a null expiresAt can never be force-updated.
            forceUpdated = cachedConfig.abTestName?.isInvalidAbTest(remoteConfig) == true
            // Ab test is still active: keep its flags and update only the other configs
            if (!forceUpdated) {
                // For example, cached {flag_a=1, note=x} with fetched {flag_a=2, note=y} is stored
                // as {flag_a=1, note=y}. The test name, variant and expiry carry over through
                // copy.
                newCachedConfig = cachedConfig.copy(featureFlags = oldFlagConfigs + newOtherConfigs)
            }
        }

        // This branch runs when there is no cache, when the expiry has passed or was never set, or
        // when the test was forced out.
        if (newCachedConfig == null) {
            if (forceUpdated) {
                analyticsTracker.trackEventWithParams(
                    event = "feature_flags_force_update",
                    "ab_test_name" to cachedConfig?.abTestName,
                )
            }

            val abTestName = remoteConfig[RemoteConfigKey.AB_TEST_NAME.key]
            // A missing or non-numeric duration becomes 0, which leaves the new entry without an
            // expiry.
            val durationDays = remoteConfig[RemoteConfigKey.DURATION_DAYS.key]?.toIntOrNull() ?: 0
            val variant = remoteConfig[RemoteConfigKey.IN_APP_AB_TEST_VARIANT.key]
            // A test named "x" with 14 days expires at now plus 14 days. For "default", a null
            // name or a duration of 0, the expiry is null, so the next run rebuilds the whole
            // cache again.
            val newExpiresAt = if (abTestName != null && abTestName != "default" && durationDays > 0) {
                now.plus(durationDays.toLong(), ChronoUnit.DAYS)
            } else {
                null
            }

            // Track start of the a/b test
            if (abTestName != null && abTestName != "default" && durationDays > 0) {
                analyticsTracker.trackEventWithParams(
                    event = "in_app_ab_test",
                    "ab_test_name" to abTestName,
                    "variant" to variant,
                    "duration_days" to durationDays,
                    "days_since_reg" to daysSinceReg,
                    "start_date" to DateTimeFormatter.ISO_INSTANT.format(now),
                    "end_date" to newExpiresAt?.let { DateTimeFormatter.ISO_INSTANT.format(it) }
                )
            }

            // Track feature flags
            if (newFlagConfigs != oldFlagConfigs || abTestName != cachedConfig?.abTestName) {
                // This fires only when the flag set or the test name changed. The
                // NEW_IMAGES_ENABLED flag is left out of the event parameters.
                analyticsTracker.trackEvent(
                    event = "feature_flags",
                    params = mapOf("ab_test_name" to abTestName) +
                            newFlagConfigs.filterKeys { key -> key != RemoteConfigKey.NEW_IMAGES_ENABLED.key }
                )
            }
            // Track user properties
            if (newFlagConfigs != oldFlagConfigs ||
                abTestName != cachedConfig?.abTestName ||
                variant != cachedConfig?.abTestNameVariant
            ) {
                // Unlike the event above, this also fires when only the variant changed. The
                // identity mapKeys just copies the flag map before the test name and variant are
                // added.
                AnalyticsTracker.sendProperties(
                    props = newFlagConfigs
                        .mapKeys { (key) -> key }
                        .plus(mapOf("ab_test_name" to abTestName, "variant" to variant)),
                    analyticsTracker = analyticsTracker,
                )
            }
            // The fresh entry replaces the cache completely, including the other configs and
            // durationDays.
            newCachedConfig = CachedRemoteConfig(
                featureFlags = newFlagConfigs + newOtherConfigs,
                abTestName = abTestName,
                abTestNameVariant = variant,
                expiresAt = newExpiresAt,
                durationDays = durationDays,
            )
        }
        // The store is written on every run, even when the entry equals the cached one.
        prefsManager.getCachedConfigStore().set(newCachedConfig)

        // Notify subscribers only if there are actual feature flags updates
        if (newCachedConfig.featureFlags != cachedConfig?.featureFlags) {
            // The comparison covers the whole featureFlags map, so a change in a non-flag config
            // also triggers the call. The listener is obtained from its Provider only at this
            // point.
            remoteConfigsUpdateListener.get().onUpdated(
                oldConfigs = cachedConfig?.featureFlags?.toRemoteConfigs(analyticsTracker),
                newConfigs = newCachedConfig.featureFlags.toRemoteConfigs(analyticsTracker),
            )
        }
    }

    private fun String.isInvalidAbTest(
        remoteConfig: Map<String, String>
    ): Boolean {
        // Without a validator config, no test is treated as invalid.
        val json = remoteConfig[RemoteConfigKey.FEATURE_FLAGS_VALIDATOR.key] ?: return false
        return try {
            appJson.decodeFromString(FeatureFlagsValidator.serializer(), json)
                .invalidAbTests.contains(this)
        } catch (error: Exception) {
            // A validator that fails to parse is logged and treated as not listing the test, so
            // the active test keeps its flags.
            errorLogger.log(FailedToParseAbTestValidatorException(validator = json, cause = error))
            false
        }
    }

    /**
     * Expected JSON shape: an object whose "invalid_ab_tests" array holds test names, compared
     * exactly against the cached abTestName.
     */
    @Serializable
    data class FeatureFlagsValidator(
        @SerialName("invalid_ab_tests") val invalidAbTests: List<String>
    )
}
