/*
 * Wraps the shared Cast context for injection and exposes cast connectivity, session start and end
 * events, the current remote media client and the cast dialog. The context is fetched once at
 * construction. If that fetch fails, the state getter reports UNAVAILABLE and no Cast listeners
 * are attached. The state and session-event flows add their framework listeners on the main thread
 * and remove them when collection stops. Media callbacks in mediaCallbacks reach a session's media
 * client only when sessionListener's callbacks fire. showCastDialog keeps a weak reference to its
 * last dialog and mirrors that dialog's visibility into dialogVisible.
 */
package tech.torravel.walkfit.chromecast.helper

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.chromecast.ui.SafeMediaRouteChooserDialog
import tech.torravel.walkfit.chromecast.utils.SessionManagerCallback

internal class ChromeCastHelper @Inject constructor(@ApplicationContext context: Context) {

    /**
     * If getSharedInstance throws, the exception is logged and null is kept, so every
     * Cast-dependent member below falls back instead of failing.
     */
    val castContext: CastContext? = try {
        CastContext.getSharedInstance(context)
    } catch (ex: Exception) {
        GlobalExceptionLogger.log(ex)
        null
    }

    /**
     * The current state is sent first, so a new collector gets a value without waiting for a
     * change; each later framework state is then mapped and forwarded.
     */
    val state: Flow<ChromeCastState> = callbackFlow {
        send(currentCastState)
        val chromeCastStateListener = CastStateListener { newState ->
            trySend(newState.toChromeCastState())
        }
        castContext?.addCastStateListener(chromeCastStateListener)

        // Removing the listener when the collector cancels stops the context from holding this
        // flow's listener.
        awaitClose {
            castContext?.removeCastStateListener(chromeCastStateListener)
        }
    }
        .flowOn(Dispatchers.Main)

    /**
     * UNAVAILABLE means there is no context, which is distinct from UNKNOWN_STATE, the result for
     * an unmapped framework value.
     */
    val currentCastState: ChromeCastState
        get() = safeGetCastContext { it.castState.toChromeCastState() }
            ?: ChromeCastState.UNAVAILABLE

    /**
     * The getter is read on the main thread; immediate skips the redispatch when the caller is
     * already there.
     */
    suspend fun getCurrentCastStateSafe(): ChromeCastState =
        withContext(Dispatchers.Main.immediate) {
            currentCastState
        }

    /**
     * A weak reference stops this helper from keeping a finished screen's dialog alive.
     */
    private var dialogRef = WeakReference<AppCompatDialog?>(null)

    /**
     * This is true between the show and dismiss callbacks of the dialog from showCastDialog;
     * dialogVisible is its read-only view.
     */
    val mutableDialogVisible = MutableStateFlow(false)
    val dialogVisible: StateFlow<Boolean> = mutableDialogVisible.asStateFlow()

    val castSessionEvents: Flow<ChromeCastSessionEvent> = callbackFlow {
        // Shared by the callbacks, so an ENDED event reports the device last seen at subscription,
        // on starting or on resuming.
        val deviceId = Ref.ObjectRef<String?>()
        // The device is seeded before the listener is added, so an ENDED event with no earlier
        // STARTED in this collection still names the session that was already current.
        val currentSession = castContext?.sessionManager?.currentCastSession
        deviceId.element = currentSession?.castDevice?.deviceId
        val callback = object : SessionManagerCallback() {

            override fun onSessionStarted(session: Session, sessionId: String) {
                val castSession = session as CastSession
                val currentdevice = castSession.castDevice?.deviceId
                deviceId.element = currentdevice

                trySend(ChromeCastSessionEvent(ChromeCastSessionEvent.Type.STARTED, currentdevice))
            }

            // This reports the stored device id rather than reading the ended session's device.
            override fun onSessionEnded(session: Session, error: Int) {
                trySend(ChromeCastSessionEvent(ChromeCastSessionEvent.Type.ENDED, deviceId.element))
            }

            // A failed start is reported as ENDED, carrying whatever device id was stored last.
            override fun onSessionStartFailed(session: Session, error: Int) {
                trySend(ChromeCastSessionEvent(ChromeCastSessionEvent.Type.ENDED, deviceId.element))
            }

            // A resumed session is reported as STARTED, so collectors treat it like a new one.
            override fun onSessionResuming(session: Session, sessionId: String) {
                val castSession = session as CastSession
                val currentdevice = castSession.castDevice?.deviceId
                deviceId.element = currentdevice

                trySend(ChromeCastSessionEvent(ChromeCastSessionEvent.Type.STARTED, currentdevice))
            }
        }
        // With no context, no listener is added, and the flow emits nothing until it is closed.
        safeGetCastContext {
            it.sessionManager.addSessionManagerListener(callback)
        }

        awaitClose {
            safeGetCastContext {
                it.sessionManager.removeSessionManagerListener(callback)
            }
        }
    }
        .flowOn(Dispatchers.Main)

    /**
     * Adding to this set does not register the callback with a session that is already running;
     * that happens only on the next start or resume.
     */
    val mediaCallbacks = mutableSetOf<RemoteMediaClient.Callback>()
    val sessionListener: SessionManagerCallback = object : SessionManagerCallback() {
        override fun onSessionStarted(session: Session, sessionId: String) {
            if (session is CastSession) {
                mediaCallbacks.forEach {
                    session.remoteMediaClient?.registerCallback(it)
                }
            }
        }

        override fun onSessionEnded(session: Session, error: Int) {
            if (session is CastSession) {
                mediaCallbacks.forEach {
                    session.remoteMediaClient?.unregisterCallback(it)
                }
            }
        }

        override fun onSessionStartFailed(session: Session, error: Int) {
            if (session is CastSession) {
                mediaCallbacks.forEach {
                    session.remoteMediaClient?.unregisterCallback(it)
                }
            }
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
            if (session is CastSession) {
                mediaCallbacks.forEach {
                    session.remoteMediaClient?.registerCallback(it)
                }
            }
        }
    }

    /**
     * Returns null if there is no context, no current cast session, or no media client on that
     * session.
     */
    fun getRemoteMediaClient(): RemoteMediaClient? {
        return castContext
            ?.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
    }

    private fun <T : Any> safeGetCastContext(block: (CastContext) -> T): T? =
        castContext?.let(block)

    /**
     * For example, CastState.CONNECTED maps to CONNECTED, while any other int outside the four
     * cases becomes UNKNOWN_STATE.
     */
    private fun Int.toChromeCastState(): ChromeCastState = when (this) {
        CastState.NO_DEVICES_AVAILABLE -> ChromeCastState.NO_DEVICES_AVAILABLE
        CastState.NOT_CONNECTED -> ChromeCastState.NOT_CONNECTED
        CastState.CONNECTING -> ChromeCastState.CONNECTING
        CastState.CONNECTED -> ChromeCastState.CONNECTED
        else -> ChromeCastState.UNKNOWN_STATE
    }

    fun showCastDialog(context: Context) {
        // An earlier dialog that is still alive is dismissed, so this helper shows at most one;
        // its dismiss listener sets visibility to false before the new dialog's show sets it to
        // true.
        dialogRef.get()?.dismiss()

        // When connected, a controller dialog for the current route is shown; otherwise a chooser
        // lists only routes that support the default media receiver application.
        val dialog: AppCompatDialog = if (currentCastState == ChromeCastState.CONNECTED) {
            MediaRouteControllerDialog(context)
        } else {
            SafeMediaRouteChooserDialog(context).apply {
                routeSelector = MediaRouteSelector.Builder().apply {
                    addControlCategory(
                        CastMediaControlIntent.categoryForCast(
                            CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID
                        )
                    )
                }.build()
            }
        }
        dialog.setOnShowListener { mutableDialogVisible.value = true }
        dialog.setOnDismissListener { mutableDialogVisible.value = false }
        dialog.show()
        // The reference is stored after showing, so the next call can dismiss this dialog.
        dialogRef = WeakReference(dialog)
    }

    companion object
}
