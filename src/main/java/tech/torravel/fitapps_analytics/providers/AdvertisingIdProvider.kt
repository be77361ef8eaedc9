/*
 * Holds the given context and a Logger built from it; TAG is the companion object's class name,
 * which ends in $Companion.
 */
package tech.torravel.fitapps_analytics.providers

import android.content.Context
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import tech.torravel.fitapps_analytics.utils.Logger

class AdvertisingIdProvider(private val context: Context) {
    companion object {
        val TAG = Companion::class.java.name
    }

    private val logger = Logger(context)

    /**
     * Reads the advertising id. It blocks, so it must not run on the main thread. A failure is
     * logged, and a missing id gives the text "null".
     */
    fun getIdfa(): String {
        check(Looper.myLooper() != Looper.getMainLooper()) {
            "Calling this from your main thread can lead to deadlock"
        }
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: "null"
        } catch (e: Exception) {
            logger.error(TAG, "receiving advertising id error", AdvertisingIdException("Failed to retrieve advertising Id", e))
            "null"
        }
    }
}
