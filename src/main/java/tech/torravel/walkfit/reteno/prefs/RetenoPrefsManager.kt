package tech.torravel.walkfit.reteno.prefs

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.dataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.dataStoreValue

/**
 * On corruption the file is replaced with empty preferences. After that, abControl reads null and
 * triedToPreInitialize reads false until they are saved again.
 */
class RetenoPrefsManager(context: Context) : BaseDataStoreManager(
    context = context,
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = RetenoCorruptionHandler(),
    ),
) {
    override val prefsName: String = "prefs_reteno"

    /**
     * Stored A/B-test control value of the user.
     *
     * Returns `null` until a value is saved.
     */
    val abControl = dataStore.dataStoreValue(key = abControlKey)

    /**
     * Whether pre-initialization of the user was already attempted.
     *
     * Default value is `false`.
     */
    val triedToPreInitialize = dataStore.dataStoreNonNullValue(
        key = triedToPreInitializeKey,
        defaultValue = false,
    )

    /**
     * The key names are what gets persisted. Renaming one leaves any value saved under the old
     * name unread.
     */
    companion object {
        /**
         * See [RetenoPrefsManager.abControl] documentation for details.
         */
        val abControlKey = intPreferencesKey("ab_control")

        /**
         * See [RetenoPrefsManager.triedToPreInitialize] documentation for details.
         */
        val triedToPreInitializeKey: Preferences.Key<Boolean> = booleanPreferencesKey(
            name = "s_tried_to_pre_initialize_user"
        )
    }
}
