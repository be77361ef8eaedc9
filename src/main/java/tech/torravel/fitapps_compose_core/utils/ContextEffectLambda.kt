/*
 * Implements a one-argument function object bound to a Context and a MutableState, with behaviour
 * chosen by caseIndex; the secondary constructor fixes case 1. Case 0 registers a default-network
 * callback and returns an object holding the manager and callback. Case 2 registers a broadcast
 * receiver and returns a DisposableEffectResult. Case 1 handles a clicked URL and returns Unit.
 */
package tech.torravel.fitapps_compose_core.utils

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.compose.runtime.MutableState
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import tech.torravel.fitapps_core_android.utils.UrlUtils
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import tech.torravel.walkfit.features.workout.ui.components.ShareResultReceiver

/**
 * Context-bound callback shared by several composables; [caseIndex] selects
 * between network monitoring, URL opening and share-result listening.
 */
class ContextEffectLambda(
    val context: Context,
    val state: MutableState<Any?>,
    val caseIndex: Int,
) :
    (Any?) -> Any? {
    constructor(context: Context, state: MutableState<Any?>) : this(context, state, 1)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkConnectionCallback = NetworkConnectionCallback(context, state)
                // The returned object keeps both the manager and this callback, which is what
                // removing the registration later requires.
                connectivityManager.registerDefaultNetworkCallback(networkConnectionCallback)
                return NetworkConnectionDisposable(connectivityManager, networkConnectionCallback)
            }
            1 -> {
                val clickedUrl = p1 as String
                // A null handler in state makes the URL open through UrlUtils.openUrl. p1 must be
                // a String or the cast throws.
                val onUrlClick = state.value as ((String) -> Unit)?
                if (onUrlClick != null) {
                    onUrlClick(clickedUrl)
                } else {
                    UrlUtils.openUrl(context, clickedUrl)
                }
            }
            else -> {
                val localBroadcastManager = LocalBroadcastManager.getInstance(context)
                @Suppress("UNCHECKED_CAST")
                val receiver = ShareResultReceiver(state as State<((String) -> Unit)?>)
                // Only broadcasts sent through this same LocalBroadcastManager with action
                // share_result reach the receiver.
                localBroadcastManager.registerReceiver(receiver, IntentFilter("share_result"))

                return object : DisposableEffectResult {
                    // Each invoke creates a new receiver, so each returned result must be disposed
                    // to unregister its own receiver.
                    override fun dispose() = localBroadcastManager.unregisterReceiver(receiver)
                }
            }

        }
        return Unit
    }
}
