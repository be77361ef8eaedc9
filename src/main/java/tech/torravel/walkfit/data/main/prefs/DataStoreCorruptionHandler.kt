/*
 * Logs a DataStore corruption under one of two exception types, chosen by kind, and answers with
 * empty Preferences, which ReplaceFileCorruptionHandler then writes over the damaged file.
 */
package tech.torravel.walkfit.data.main.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

// kind 0 handles the phone app's data store, any other value the user permanent one
internal class DataStoreCorruptionHandler(private val kind: Int) :
    (CorruptionException) -> Preferences {

    override fun invoke(exception: CorruptionException): Preferences {
        // Only the exact value 0 picks the phone app type; 1, negatives and every other value fall
        // to the user permanent type.
        when (kind) {
            0 -> {
                GlobalExceptionLogger.log(
                    PhoneAppDataStoreCorruptionException(
                        message = "Phone app's data store corrupted",
                        cause = exception
                    )
                )
            }

            else -> {
                GlobalExceptionLogger.log(
                    UserPermanentDataStoreCorruptionException(
                        message = "User permanent app's data store corrupted",
                        cause = exception
                    )
                )
            }
        }
        // All stored keys are gone afterwards, so readers find every value unset.
        return emptyPreferences()
    }
}
