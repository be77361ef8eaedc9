package tech.torravel.walkfit

import android.content.Context
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A plain stand-in for a Chromecast (a device, which Robolectric lacks, found through Google Play
 * services): the Cast framework's shared context reports it connected, with a session whose media
 * client keeps the queue the app loads ([queued]). Nothing is played. Each class here shadows one
 * of the served framework's classes, none of whose own code runs.
 */
@Implements(value = CastContext::class)
class CastReceiver {
    @Implementation
    fun getCastState(): Int = CastState.CONNECTED

    @Implementation
    fun getSessionManager(): SessionManager = sessions

    @Implementation
    fun addCastStateListener(listener: CastStateListener) = Unit

    @Implementation
    fun removeCastStateListener(listener: CastStateListener) = Unit

    companion object {
        /** The media items the app queued on the session, in queue order. */
        @Volatile
        var queued: List<MediaQueueItem> = emptyList()

        /** One of the framework's objects, made without its constructor (which needs Play services). */
        private fun <T> instance(type: Class<T>): T = type.cast(unsafe.allocateInstance(type)).also {
            // What Robolectric's constructors start with: the object gets its shadow
            type.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(it)
        }
        private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").run { isAccessible = true; get(null) as sun.misc.Unsafe }

        private val context by lazy { instance(CastContext::class.java) }
        private val sessions by lazy { instance(SessionManager::class.java) }
        private val session by lazy { instance(CastSession::class.java) }
        private val client by lazy { instance(RemoteMediaClient::class.java) }
        private val queue by lazy { instance(MediaQueue::class.java) }

        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext = this.context
    }

    @Implements(value = SessionManager::class)
    class Sessions {
        @Implementation
        fun getCurrentCastSession(): CastSession = session

        @Implementation
        fun addSessionManagerListener(listener: SessionManagerListener<*>) = Unit

        @Implementation
        fun addSessionManagerListener(listener: SessionManagerListener<*>, type: Class<*>) = Unit

        @Implementation
        fun removeSessionManagerListener(listener: SessionManagerListener<*>) = Unit

        @Implementation
        fun removeSessionManagerListener(listener: SessionManagerListener<*>, type: Class<*>) = Unit
    }

    @Implements(value = CastSession::class)
    class Session {
        @Implementation
        fun getRemoteMediaClient(): RemoteMediaClient = client

        @Implementation
        fun getCastDevice(): CastDevice? = null
    }

    @Implements(value = RemoteMediaClient::class)
    class Client {
        @Implementation
        fun queueLoad(
            items: Array<MediaQueueItem>, startIndex: Int, repeatMode: Int, playPosition: Long, customData: JSONObject?,
        ): PendingResult<RemoteMediaClient.MediaChannelResult> {
            queued = items.toList()
            return done()
        }

        private fun done(): PendingResult<RemoteMediaClient.MediaChannelResult> =
            PendingResults.immediatePendingResult(object : RemoteMediaClient.MediaChannelResult {
                override fun getStatus() = Status.RESULT_SUCCESS
                override fun getMediaError(): MediaError? = null
                override fun getCustomData(): JSONObject? = null
            })

        // No playback: the device reports no media status, and commands change nothing
        @Implementation
        fun getMediaStatus(): MediaStatus? = null

        @Implementation
        fun getPlayerState(): Int = MediaStatus.PLAYER_STATE_UNKNOWN

        @Implementation
        fun registerCallback(callback: RemoteMediaClient.Callback) = Unit

        @Implementation
        fun unregisterCallback(callback: RemoteMediaClient.Callback) = Unit

        @Implementation
        fun play() = done()

        @Implementation
        fun pause() = done()

        @Implementation
        fun stop() = done()

        @Implementation
        fun seek(options: MediaSeekOptions) = done()

        @Implementation
        fun queueJumpToItem(itemId: Int, playPosition: Long, customData: JSONObject?) = done()

        @Implementation
        fun getMediaQueue(): MediaQueue = queue
    }

    /** The loaded queue's items, whose ids are their queue positions from 1. */
    @Implements(value = MediaQueue::class)
    class Queue {
        @Implementation
        fun getItemCount(): Int = queued.size

        @Implementation
        fun itemIdAtIndex(index: Int): Int = index + 1
    }
}
