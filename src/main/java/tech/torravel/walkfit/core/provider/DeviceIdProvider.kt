package tech.torravel.walkfit.core.provider

import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) {

    fun getAndroidId(): String {
        // Reads the platform ANDROID_ID from secure settings.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    companion object
}
