/*
 * Public entry point exposing watch events, the Fitbit client, activity tracker creation and a
 * daily activity provider. The companion's create builds a WatchesImpl around a DiFactory wired
 * with two preference factories and a Context dependency. The encrypted factory opens an
 * EncryptedSharedPreferences file. If a SecurityException occurs, it clears that file, keeps only
 * the two token strings, and recreates it. If any other exception occurs, it logs the error and
 * returns plain preferences stored under the second file name.
 */
package tech.torravel.fitapps_watch.watches

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.russhwolf.settings.SharedPreferencesSettings

import kotlinx.coroutines.flow.Flow

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_watch.auth_data.FitbitAuthData
import tech.torravel.fitapps_watch.di.DiFactory
import tech.torravel.fitapps_watch.fitbit.FitbitImpl
import tech.torravel.fitapps_watch.provider.daily_activity.DailyActivityProvider
import tech.torravel.fitapps_watch.tracker.activity.implementation.WatchActivityTrackerImpl
import tech.torravel.fitapps_watch.utils.DebugUtils

public interface Watches {
  public val events: Flow<*>

  public val fitbit: FitbitImpl

  public fun createActivityTracker(): WatchActivityTrackerImpl

  public val dailyActivityProvider: DailyActivityProvider

  public companion object {
    public fun create(context: Context, data: FitbitAuthData): WatchesImpl {
      // Every factory lambda and the Context dependency capture this application context, not the
      // context that was passed in.
      val applicationContext = context.applicationContext
      return WatchesImpl(
        diFactory = DiFactory(
          debugUtils = DebugUtils(applicationContext),
          authData = data,
          prefsFactory = { fileName ->
            val preferences = applicationContext.getSharedPreferences(
              /* name = */ fileName,
              /* mode = */ Context.MODE_PRIVATE
            )
            SharedPreferencesSettings(preferences)
          },
          encryptedPrefsFactory = encryptedPrefsFactory@{ encFileName, fileName ->
            var settings: SharedPreferencesSettings? = null
            try {
              var preferences: SharedPreferences
              try {
                preferences = EncryptedSharedPreferences.create(
                  /* fileName = */ encFileName,
                  /* masterKeyAlias = */ MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                  /* context = */ applicationContext,
                  /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                  /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                // Reads every entry so that a key or decryption failure is thrown here, inside the
                // try, instead of on a later read.
                preferences.all
              } catch (ex: SecurityException) {
                // Restore values from the old file and try to recreate the preferences
                val oldPrefs = applicationContext.getSharedPreferences(encFileName, Context.MODE_PRIVATE)
                // Only these two values survive the rebuild; each is null when absent or not a
                // string.
                val accessToken = oldPrefs.getString("access_token", null)
                val refreshToken = oldPrefs.getString("refresh_token", null)

                // Removes every key from the old file with an asynchronous apply before the
                // encrypted file is created again under the same name.
                oldPrefs.edit(commit = false) {
                  oldPrefs.getAll().forEach { entry -> remove(entry.key) }
                }

                // If this second attempt throws, the outer catch takes over and the plain-file
                // fallback is used.
                preferences = EncryptedSharedPreferences.create(
                  /* fileName = */ encFileName,
                  /* masterKeyAlias = */ MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                  /* context = */ applicationContext,
                  /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                  /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )

                // A token that was null is written as null, which SharedPreferences treats as
                // removing that key.
                preferences.edit(commit = false) {
                  putString("access_token", accessToken)
                  putString("refresh_token", refreshToken)
                }
              }
              settings = SharedPreferencesSettings(delegate = preferences)
            } catch (e: Exception) {
              // Any failure, including one from the retry, is only logged, and settings stays
              // null.
              GlobalExceptionLogger.log(e)
            }

            // The fallback means the factory never returns null; on failure the data lives
            // unencrypted under fileName.
            return@encryptedPrefsFactory settings
              ?: applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).let { SharedPreferencesSettings(delegate = it) }
          },
          dependencies = mapOf(
            Context::class to { applicationContext }
          )
        )
      )
    }
  }
}
