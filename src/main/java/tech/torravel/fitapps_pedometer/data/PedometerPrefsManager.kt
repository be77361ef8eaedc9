/*
 * Holds the pedometer's preference store, recovers from corrupted files, and exposes the last step
 * total recorded for a date.
 */
package tech.torravel.fitapps_pedometer.data

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.BaseDataStoreManager
import tech.torravel.fitapps_core_android.data_store.mappedValue
import tech.torravel.fitapps_pedometer.data.mapper.DateToStepsPairMapper

internal class PedometerPrefsManager(context: Context) :
    BaseDataStoreManager(
        context = context,
        corruptionHandler = ReplaceFileCorruptionHandler {
            GlobalExceptionLogger.log(
                throwable = PedometerDataStoreCorruptionException(
                    message = "Pedometer library's data store corrupted",
                    cause = it,
                ),
            )

            /**
             * After logging, the store restarts empty, so the saved total is lost and the
             * step-counter detector has no stored baseline to resume from.
             */
            emptyPreferences()
        }
    ) {

    override val dataStoreName = "prefs_pedometer"

    // String entry mapped through DateToStepsPairMapper, read as a date string paired with a
    // cumulative step total.
    val lastDetectedSteps = dataStore.mappedValue(
        key = stringPreferencesKey(
            name = "last_detected_total_steps",
        ),
        mapper = DateToStepsPairMapper,
    )
}
