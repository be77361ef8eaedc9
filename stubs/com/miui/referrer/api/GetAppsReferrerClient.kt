// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer, not served), which the
// served AppsFlyer SDK uses when it is present. There is no GetApps store here, so a connection
// always answers "feature not supported" (code 2, the code the SDK logs as FEATURE_NOT_SUPPORTED)
// and the client is never ready.
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installVersion: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
    }

    fun endConnection() = Unit

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("not connected")

    class Builder internal constructor() {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        private const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context) = Builder()
    }
}
