package tech.torravel.walkfit.reteno.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

/**
 * Handle the [CorruptionException] by logging the event
 * and returning a new empty [Preferences] instance.
 *
 * See [RetenoPrefsManager] to see where it is actually used.
 */
internal class RetenoCorruptionHandler : Function1<CorruptionException, Preferences> {

    /**
     * DataStore calls this when the stored file can't be read. The returned preferences replace
     * the file contents.
     */
    override fun invoke(ex: CorruptionException): Preferences {
        GlobalExceptionLogger.log(RetenoDataStoreCorruptionException(
            message = "Reteno module's data store corrupted",
            cause = ex,
        ))

        // With empty preferences, every key reads back as unset afterwards.
        return emptyPreferences()
    }
}
