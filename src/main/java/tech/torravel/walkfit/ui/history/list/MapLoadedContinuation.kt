/*
 * Bridges GoogleMap.OnMapLoadedCallback to a coroutine continuation, resuming it with Unit once
 * the map finishes loading.
 */
package tech.torravel.walkfit.ui.history.list

import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapLoadedContinuation(private val continuation: Continuation<Unit>) :
    GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        continuation.resume(Unit)
    }
}
