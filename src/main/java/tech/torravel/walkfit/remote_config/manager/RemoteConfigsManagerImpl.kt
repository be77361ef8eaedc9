/*
 * Keeps a locally cached map of remote feature flags in step with a remote config source and turns
 * it into RemoteConfigs. A full sync reuses the cache unless a debug flag forces a download, the
 * cache is empty, or the remote update date is later than the cache's creation time. A single-key
 * sync patches one entry and keeps the original creation time. Downloads and patches that change
 * the map push it to analytics as user properties, and setUp syncs once at start and again
 * whenever an activity becomes active.
 */
package tech.torravel.walkfit.remote_config.manager

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.remote_config.source.RemoteConfigSource
import tech.torravel.fitapps_core.extention.toZonedDateTime
import tech.torravel.walkfit.remote_config.mappers.mapToRemoteConfigs
import tech.torravel.walkfit.remote_config.models.CachedRemoteConfig
import tech.torravel.walkfit.remote_config.models.RemoteConfigs
import tech.torravel.walkfit.remote_config.models.enums.RemoteConfigKey
import tech.torravel.walkfit.remote_config.prefs.RemoteConfigPrefsManager

@Bound
internal class RemoteConfigsManagerImpl @Inject constructor(
    private val activeActivityObserver: ActiveActivityObserver,
    private val prefsManager: RemoteConfigPrefsManager,
    private val remoteConfigSource: RemoteConfigSource,
    private val analyticsTracker: AnalyticsTracker,
    private val debugPrefsManager: DebugPrefsManager,
) : RemoteConfigsManager {

    override suspend fun syncAllConfigs(): RemoteConfigs? {
        // With no cache at all, the date check is skipped and everything is downloaded.
        val cached = prefsManager.remoteConfigStore.get()
            ?: return downloadRemoteConfigs()
        // A missing key, null content or blank text gives null, which turns off the date-based
        // refresh below.
        val lastFeatureFlagUpdateDate = remoteConfigSource
            .getRawJson()[RemoteConfigKey.UPDATE_FEATURE_FLAGS_DATE.key]
            ?.jsonPrimitive?.contentOrNull
            ?.takeIf { it.isNotBlank() }
            ?.let { dateString ->
                try {
                    LocalDateTime.parse(dateString).toZonedDateTime().toLocalDateTime()
                } catch (e: Exception) {
                    // A bad date is logged and treated as no date, so the cache may still be
                    // reused.
                    GlobalExceptionLogger.log(Throwable("Couldn't parse update_feature_flags_date, exception: $e"))
                    null
                }
            }
        // && binds tighter than ||, so the date comparison counts only when a date was found.
        // Example: cache created at 10:00 and remote date 12:00 means a download; a remote date of
        // 09:00 keeps the cache.
        if (debugPrefsManager.isForceRemoteConfig ||
            cached.featureFlags.isEmpty() ||
            lastFeatureFlagUpdateDate != null && cached.createdOn < lastFeatureFlagUpdateDate
        ) return downloadRemoteConfigs()

        // This path skips the analytics update, because nothing changed.
        return cached.featureFlags.mapToRemoteConfigs(null)
    }

    override suspend fun syncConfig(key: RemoteConfigKey): RemoteConfigs? {
        try {
            val cached = prefsManager.remoteConfigStore.get()
                ?: return downloadRemoteConfigs()
            // Copy so that only the requested key is replaced and all other cached flags stay.
            val featureFlags = cached.featureFlags.toMutableMap()
            val configJson = remoteConfigSource.getRawJson()[key.key]
            // If the key is absent remotely, the cached value and the store are left untouched.
            if (configJson != null) {
                // Primitives keep their raw content without quotes; objects and other JSON values
                // are stored as JSON text, matching downloadRemoteConfigs.
                featureFlags[key.key] = when (configJson) {
                    is JsonPrimitive -> configJson.jsonPrimitive.content
                    is JsonObject -> configJson.jsonObject.toString()
                    else -> configJson.toString()
                }
                prefsManager.remoteConfigStore.set(
                    CachedRemoteConfig(
                        featureFlags = featureFlags,
                        createdOn = cached.createdOn,
                    )
                )
            }
            return featureFlags.mapToRemoteConfigs(null).also {
                trackImagesUpdateIfNeeded(oldFeatureFlags = cached.featureFlags, newFeatureFlags = featureFlags, remoteConfigs = it)
            }
        } catch (throwable: Exception) {
            GlobalExceptionLogger.log(
                RemoteConfigsManagerException(
                    message = "Can't actualizeConfig remote config with key: ${key.key}",
                    cause = throwable
                )
            )
            // Unlike a full download, errors here reach the caller after logging.
            throw throwable
        }
    }

    private suspend fun downloadRemoteConfigs(): RemoteConfigs? {
        try {
            // Read before the overwrite so the tracking step can compare old and new maps.
            val oldFeatureFlags = prefsManager.remoteConfigStore.get()?.featureFlags
            val mappedFeatureFlags = remoteConfigSource.getRawJson().mapValues { (_, remoteConfig) ->
                when (remoteConfig) {
                    is JsonPrimitive -> remoteConfig.jsonPrimitive.content
                    is JsonObject -> remoteConfig.jsonObject.toString()
                    else -> remoteConfig.toString()
                }
            }
            prefsManager.remoteConfigStore.set(
                CachedRemoteConfig(
                    featureFlags = mappedFeatureFlags,
                    createdOn = LocalDateTime.now()
                )
            )
            return mappedFeatureFlags.mapToRemoteConfigs(null).also {
                trackImagesUpdateIfNeeded(oldFeatureFlags = oldFeatureFlags, newFeatureFlags = mappedFeatureFlags, remoteConfigs = it)
            }
        } catch (throwable: Exception) {
            GlobalExceptionLogger.log(
                RemoteConfigsManagerException(
                    message = "Can't download remote configs",
                    cause = throwable
                )
            )
            // Any failure is logged and returned as null instead of thrown.
            return null
        }
    }

    private fun trackImagesUpdateIfNeeded(
        oldFeatureFlags: Map<String, String?>?,
        newFeatureFlags: Map<String, String?>,
        remoteConfigs: RemoteConfigs?,
    ) {
        // Maps are compared by content; a null old map (first download) always counts as a change.
        if (oldFeatureFlags != newFeatureFlags) {
            // Falls back to "V1" when the images config or its version is missing.
            val newVersion = remoteConfigs?.newImagesConfig?.version ?: "V1"

            analyticsTracker.setUserProperties(
                buildMap {
                    putAll(newFeatureFlags)
                    // Put last, so it overrides any flag with the same key.
                    put("is_images_updated_version", newVersion)
                }
            )
        }
    }

    /**
     * supervisorScope keeps a failing launched sync from cancelling the collection. The call
     * suspends for as long as the flow keeps emitting.
     */
    suspend fun setUp() = supervisorScope {
        // First initialization
        launch {
            syncAllConfigs()
        }
        // Re-sync each time an activity becomes active
        activeActivityObserver.isActivityActiveFlow
            .collect { isActive ->
                if (isActive) {
                    // The sync runs inside collect, so later activity events wait until it
                    // finishes. It may overlap with the first launched sync.
                    syncAllConfigs()
                }
            }
    }
}
