/*
 * Adapts the Maps OnMapReadyCallback to a coroutine continuation. It resumes the continuation with
 * the ready GoogleMap, so a suspended caller can await readiness.
 */
package tech.torravel.walkfit.ui.history.list

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapReadyContinuation(private val continuation: Continuation<GoogleMap?>) :
    OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}
