/*
 * Reads the "auth_token" entry of the given preferences as a String through readValue, exposed as
 * a no-argument function.
 */
package tech.torravel.walkfit.data.user.prefs

import android.content.SharedPreferences
import tech.torravel.fitapps_core_android.extention.readValue

internal class AuthTokenPrefGetter(
    private val preferences: SharedPreferences
) : () -> String? {

    override fun invoke(): String? {
        return preferences.readValue(null, "auth_token", String::class)
    }
}
