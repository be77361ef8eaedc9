package tech.torravel.walkfit.domain.integrations

import android.content.Intent
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow

interface GoogleFitClient {
    val isAvailable: Boolean
    /**
     * Returns Boolean?, so null is a third outcome callers must handle apart from true and false.
     */
    fun checkPermission(permission: Int): Boolean?
    val isAuthorized: Boolean
    val accountName: String?
    suspend fun connect()
    val connectionState: StateFlow<GoogleFitClientConnectionState>
    /**
     * Nullable; check it before launching.
     */
    val signInIntent: Intent?
    suspend fun readDataPoints(type: ValueType, start: Long, end: Long): Serializable

    enum class ValueType {
        STEPS, DISTANCE
    }
}
