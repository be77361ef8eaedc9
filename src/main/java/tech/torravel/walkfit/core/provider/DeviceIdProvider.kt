/*
 * Reads the device's Android ID from secure settings, using the application context that Hilt
 * injects.
 */
package tech.torravel.walkfit.core.provider

import android.content.Context
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceIdProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun getAndroidId(): String {
        // The value is read from settings on every call and is not cached here.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    companion object
}
