package tech.torravel.fitapps_core_android.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * Owns one preferences DataStore file, named by [prefsName]. One DataStore is kept per file name in
 * the process, as DataStore allows only one active instance for a file.
 */
abstract class BaseDataStoreManager(
    private val context: Context,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
) {

    /** The file name; managers name it in one of three ways, each handing on to the next. */
    protected open val prefsName: String
        get() = storeName

    protected open val storeName: String
        get() = dataStoreName

    protected open val dataStoreName: String
        get() = throw IllegalStateException("${javaClass.simpleName} does not name its store")

    val dataStore: DataStore<Preferences> by lazy {
        synchronized(stores) {
            stores.getOrPut(prefsName) {
                PreferenceDataStoreFactory.create(corruptionHandler = corruptionHandler) {
                    context.applicationContext.preferencesDataStoreFile(prefsName)
                }
            }
        }
    }

    protected val store: DataStore<Preferences>
        get() = dataStore

    private companion object {
        val stores = mutableMapOf<String, DataStore<Preferences>>()
    }
}
