/*
 * Opens the library's private SharedPreferences file named by FILENAME and exposes it as
 * sharedPreferences.
 */
package tech.torravel.fitapps_analytics.prefs

import android.content.Context

class PrefsManager(context: Context) {

    companion object {
        const val FILENAME = "prefs_fitapps_analytics"
    }

    val sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
}
