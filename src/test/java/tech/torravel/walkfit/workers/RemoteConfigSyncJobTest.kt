package tech.torravel.walkfit.workers

import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.workDataOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Remote-config sync: the app's sync workers, run by its own WorkManager set-up, store what Remote Config
 * serves; once a cache is stored, a full sync keeps it and one key is brought up to date by the key's own sync.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigSyncJobTest : MainScreensTest() {

    @Test
    fun n6_theSyncWorkersStoreWhatRemoteConfigServes() {
        signIn()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf("in_app_ab_test_variant" to "B"))
        runWorker("tech.torravel.walkfit.remote_config.workers.SyncRemoteConfigsWorker")
        assertEquals("B", storedFlag("in_app_ab_test_variant"))

        remoteConfig.setDefaultsAsync(mapOf("in_app_ab_test_variant" to "C"))
        runWorker("tech.torravel.walkfit.remote_config.workers.SyncRemoteConfigsWorker")
        assertEquals("B", storedFlag("in_app_ab_test_variant"))
        runWorker(
            "tech.torravel.walkfit.remote_config.workers.SyncSpecifiedConfigWorker",
            workDataOf("remote_config_key" to "in_app_ab_test_variant"),
        )
        assertEquals("C", storedFlag("in_app_ab_test_variant"))
    }

    /** A flag of the cached config, read from the preferences file the app's store writes. */
    private fun storedFlag(key: String): String? {
        val file = app.filesDir.resolve("datastore/remote_config_prefs.preferences_pb")
        val prefs = runBlocking { file.source().buffer().use { PreferencesSerializer.readFrom(it) } }
        val cached = Json.parseToJsonElement(prefs[stringPreferencesKey("cached_remote_config")]!!).jsonObject
        return cached["feature_flags"]?.jsonObject?.get(key)?.jsonPrimitive?.content
    }
}
