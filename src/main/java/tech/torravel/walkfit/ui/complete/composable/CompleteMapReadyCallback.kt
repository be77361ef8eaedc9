/*
 * Hands a ready map to a coroutine by resuming the stored continuation.
 */
package tech.torravel.walkfit.ui.complete.composable

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CompleteMapReadyCallback(
    val continuation: Continuation<GoogleMap>,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // A continuation may be resumed only once; a second call throws.
        continuation.resume(map)
    }
}
