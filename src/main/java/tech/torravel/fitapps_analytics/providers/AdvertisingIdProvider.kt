/*
 * Holds the given context and a Logger built from it; TAG is the companion object's class name,
 * which ends in $Companion.
 */
package tech.torravel.fitapps_analytics.providers

import android.content.Context
import tech.torravel.fitapps_analytics.utils.Logger

class AdvertisingIdProvider(private val context: Context) {
    companion object {
        val TAG = Companion::class.java.name
    }

    private val logger = Logger(context)
}
