/*
 * Defines the contract the app uses for Reteno user data, event and screen tracking, push
 * registration and unlock-screen parsing. The companion hands out one shared RetenoClientImpl,
 * created lazily on first request and reused by every later caller.
 */
package tech.torravel.walkfit.reteno.client

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.walkfit.reteno.RetenoUserField
import tech.torravel.walkfit.reteno.model.RetenoUnlockScreenInfo
import tech.torravel.walkfit.reteno.model.RetenoUser

interface RetenoClient {
    suspend fun observeNavigation(navController: NavController)
    suspend fun loadUser()
    suspend fun updateUser(user: RetenoUser)
    suspend fun setUserField(field: RetenoUserField, value: String?)
    suspend fun register()
    suspend fun unregister()
    fun trackEvent(event: String, properties: Map<String, Any?>)
    fun setCustomerId(token: String)
    fun parseUnlockScreenInfo(bundle: Bundle): RetenoUnlockScreenInfo?
    fun trackScreen(destination: NavDestination)

    companion object {
        // Volatile makes the published instance visible to threads that read it before entering
        // the lock.
        @Volatile
        private var instance: RetenoClientImpl? = null

        private val lock = Any()

        // Double-checked locking: the second null check inside synchronized stops two racing
        // callers from each building a client. Arguments matter only on the first call, and later
        // calls ignore them. Only the application context is stored.
        fun getInstance(context: Context, analyticsManager: AnalyticsManager): RetenoClient {
            return instance ?: synchronized(lock) {
                instance ?: RetenoClientImpl(
                    context = context.applicationContext,
                    analyticsManager = analyticsManager
                ).also { instance = it }
            }
        }
    }
}
