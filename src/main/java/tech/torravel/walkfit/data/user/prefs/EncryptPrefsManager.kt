/*
 * Keeps the auth token in encrypted shared preferences. The setter writes the same "auth_token"
 * key that AuthTokenPrefGetter reads, and apply persists it asynchronously. The preferences file
 * and its keystore key are opened only on the first read or write of authToken.
 */
package tech.torravel.walkfit.data.user.prefs

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
@Deprecated("use preference datastore")
class EncryptPrefsManager @Inject constructor(@ApplicationContext context: Context) {
    /**
     * The default lazy is synchronized, so concurrent first accesses build the encrypted
     * preferences only once.
     */
    private val preferences by lazy { createEncryptedPrefs(context) }

    /**
     * The auth token kept here before the data store; null clears it.
     */
    var authToken: String?
        get() = AuthTokenPrefGetter(preferences)()
        set(value) = preferences.edit().putString("auth_token", value).apply()

    companion object {
        fun createEncryptedPrefs(context: Context): EncryptedSharedPreferences {
            // Master key lives in the Android keystore; keys use AES-SIV, values AES-GCM.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // create is declared to return SharedPreferences, so the cast narrows it to the
            // declared return type and throws if the object is anything else.
            return EncryptedSharedPreferences.create(
                "prefs_encrypt_walkfit",
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ) as EncryptedSharedPreferences
        }
    }
}
