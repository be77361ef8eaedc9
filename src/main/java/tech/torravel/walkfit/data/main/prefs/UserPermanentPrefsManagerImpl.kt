/*
 * Exposes one string preference, stored under started_version_name, from a DataStore built by
 * BaseDataStoreManager with a corruption handler that logs through DataStoreCorruptionHandler with
 * kind 1 and then replaces the damaged file with empty preferences.
 */
package tech.torravel.walkfit.data.main.prefs

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.stringPreferencesKey
import it.czerwinski.android.hilt.annotations.BoundTo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.fitapps_core_android.data_store.dataStoreValue
import tech.torravel.walkfit.domain_impl.user.prefs.UserPermanentPrefsManager

/**
 * Singleton scope matters here because DataStore allows only one active instance per file, and a
 * second instance for the same file fails.
 */
@Singleton
@BoundTo(supertype = UserPermanentPrefsManager::class)
internal class UserPermanentPrefsManagerImpl @Inject constructor(@ApplicationContext context: Context) : BaseDataStoreManager(
    context = context,
    corruptionHandler = ReplaceFileCorruptionHandler(
        DataStoreCorruptionHandler(kind = 1)
    )
), UserPermanentPrefsManager {


    override val prefsName: String get() = "permanent_prefs_walkfit"

    /**
     * Runs after the base constructor has set up dataStore, and every call to
     * getPermanentPrefsValue returns this same wrapper instance.
     */
    private val startedVersionName = dataStore.dataStoreValue(startedVersionNameKey)

    override fun getPermanentPrefsValue(): DataStoreValue<String> = startedVersionName

    companion object {
        private val startedVersionNameKey = stringPreferencesKey("started_version_name")
    }
}
